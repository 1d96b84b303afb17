/*
 * Edits the signed-in user's personal links: one PersonalLinkComponent per stored link, added to a
 * container. Links come from the cached user when they are already fetched, otherwise from a fetch
 * task. Leaving the screen is held back while the edited addresses are sent to the server.
 * Navigation continues only after the server accepts them and the local user's links are updated
 * to match.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PersonalLinkData
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.profile.components.LinkEditModel
import com.syrino.android.features.profile.components.PersonalLinkComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment
import fetchtasks.FetchTaskAction

/** The member's personal links, an editor each; leaving saves them, once every address is valid. */
class PersonalLinksEditFragment : MBFragment() {
    val listCreator by lazy { ContainerComponent(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listCreator.renderAndPopulate()
        // Fetch task 19 calls showLinks when it succeeds; on failure it shows a toast and the list
        // stays empty.
        if (User.current().hasFetchedPersonalLinks) showLinks() else FetchTaskAction(19).accept(::showLinks, ToastUtil::showError)
        return listCreator.rootView
    }

    /**
     * Each editor starts with the stored url, so editing never changes the user's links until the
     * save succeeds.
     */
    private fun showLinks() = User.current().personalLinks.forEach { listCreator.addChild(PersonalLinkComponent(listCreator.viewContext, LinkEditModel(url = it.url))) }

    /** Before the links have loaded there is nothing to save. */
    override fun holdsBackNavigation(): Boolean {
        // Returning false lets navigation go ahead at once.
        if (!User.current().hasFetchedPersonalLinks) return false
        DeferredActionRunner(this, {
            // The cast holds because showLinks is the only code that adds children, and it adds
            // only PersonalLinkComponent.
            val urls = listCreator.children.map { (it as PersonalLinkComponent).binding.linkUrlInput.text.toString() }
            NetworkPresenter.updateCurrentUser(this, mapOf("personal_links" to urls), {
                // The local copy is replaced only after the server accepts the list, so it always
                // matches what was sent.
                User.current().personalLinks = urls.map { url -> PersonalLinkData(url = url) }
                FragmentNavigator.continueNavigation()
            }, ToastUtil::showError)
        }, 7).run()
        // Returning true holds navigation until continueNavigation runs. On an error the user
        // stays on the screen with a toast.
        return true
    }

    companion object {
        @JvmStatic fun create() = PersonalLinksEditFragment()
    }
}
