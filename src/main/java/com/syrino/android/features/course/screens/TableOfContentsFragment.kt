/*
 * Shows a course space's table of contents in a ScrollView, with the space passed as an id and
 * looked up in Spaces on each read. The body container and the contents component belong to the
 * fragment, not its view, so they outlive a view rebuild; onCreateView renders the body and moves
 * its root into the new ScrollView. Other code adds or removes body components and calls
 * renderContents. loadContent refetches and caches the space, then passes a reset's answer, or any
 * error, to the contents model's handlers.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import app.tasks.DeferredTask
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.course.components.TableOfContentsComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A course space's table of contents: a scrolling column of body components. */
class TableOfContentsFragment : MBFragment() {
    /** The space, kept in [Spaces] when the screen was made. */
    val space get() = Spaces.get(requireArguments().getLong("spaceId")) as FlexSpace

    /** True once the contents have been loaded into the body. */
    var contentsLoaded = false
    /** True once the API has recorded that the member saw the contents. */
    var contentsSeen = false
    val body by lazy { ContainerComponent(requireContext()) }
    private val contents by lazy { TableOfContentsComponent(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            body.renderAndPopulate()
            // Back from another screen, the body is still in the view this screen had before.
            (body.rootView.parent as? ViewGroup)?.removeView(body.rootView)
            addView(body.rootView)
        }

    override fun onResume() {
        super.onResume()
        // View.post runs the task later on the main thread, once the view is attached, rather than
        // during onResume itself.
        requireView().post(DeferredTask(this, 13))
    }

    /** The component the contents' sections are listed in; one for the screen. */
    fun createContentsComponent() = contents

    /**
     * Both accessors return the same lazily made component, so calling createContentsComponent
     * twice never yields a second one.
     */
    fun getContentsComponent() = contents

    /** Loads the space again; a [reset]'s answer goes to the contents' reset handlers. */
    fun loadContent(reset: Boolean) = NetworkPresenter.getFlexSpace(this, space.id, {
        Spaces.cache(it)
        // Without reset the new space is only cached; errors go to the error handler either way,
        // and if no handler is set they are dropped.
        if (reset) contents.model.onResetContentHandler?.accept(it)
    }, { contents.model.onResetContentErrorHandler?.accept(it) })

    fun addBodyComponent(component: BaseComponent<*>) = body.addChild(component)

    fun removeBodyComponent(component: BaseComponent<*>) = body.removeChild(component)

    /** Shows the body's components again, back at the top when [scrollToTop]. */
    fun renderContents(scrollToTop: Boolean) {
        body.renderAndPopulate()
        // This applies only when the view is a ScrollView, so nothing scrolls before onCreateView
        // or after the view is gone.
        if (scrollToTop) (view as? ScrollView)?.scrollTo(0, 0)
    }

    companion object {
        @JvmStatic fun newInstance(space: FlexSpace) = TableOfContentsFragment().apply { arguments = bundleOf("spaceId" to Spaces.cache(space).id) }
    }
}
