/*
 * Shows a member's profile in Compose. With no user id it shows the signed-in user's own profile.
 * The person is resolved once per view, passed to the matching view model, and drawn with a badge
 * bar. The user's own profile adds buttons for the cover photo, private responses, events, and
 * entries that ProfileScreenProvider handles by case number. A picked cover photo is saved through
 * User.current().commitChanges.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.settings.screens.PrivateResponsesFragment
import com.syrino.android.ui.compose.components.badgebar.BadgeBarModel
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.fragments.MBFragment

/** A member's profile: their name and badges; without an id, the signed-in user's own, with their cover photo, private responses and other entries. */
class ProfileFragment : MBFragment() {
    /**
     * The value is null when create was given null, and that selects the own-profile mode
     * throughout.
     */
    @Suppress("DEPRECATION") val userId get() = requireArguments().get("userId") as Long?
    val viewModel by lazy { model<ProfileFragmentModel>(8) }

    /**
     * The factory comes from ProfileScreenProvider for the given case, so T must be the type that
     * case's factory builds.
     */
    private inline fun <reified T : ViewModel> model(case: Int) = ViewModelProvider(this, ProfileScreenProvider(case)() as ViewModelProvider.Factory)[T::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        // A known id becomes a Person; otherwise the signed-in user is shown.
        val person = userId?.let { Person(it) } ?: User.current()
        (if (userId == null) model<YourProfileFragmentModel>(13) else viewModel).handlePerson(person)
        // The badge bar is built once per view, outside setContent, so recomposition reuses it.
        val badges = BadgeBarContent(BadgeBarModel(MNString(string = R.string.profile_badges), person.badges), lifecycleScope, person) as @Composable () -> Unit
        setContent {
            Column {
                Text(person.name)
                badges()
                // Only the signed-in user's own profile shows these entries.
                if (userId == null) {
                    // The dialog calls keepCoverPhoto with the uuid of the picked photo.
                    TextButton({ showCoverPhotoDialog(::keepCoverPhoto) }) { Text(stringResource(R.string.profile_cover_photo)) }
                    TextButton({ PrivateResponsesFragment().show() }) { Text(stringResource(R.string.private_responses)) }
                    TextButton({ MemberEventsListFragment().show() }) { Text(stringResource(R.string.profile_events)) }
                    // mapOf keeps insertion order, so the buttons appear in this order. Each
                    // button invokes its provider case and discards the result.
                    mapOf(R.string.profile_avatar_photo to 6, R.string.profile_personal_links to 7, R.string.profile_posts to 10,
                        R.string.general_saved to 11, R.string.profile_settings to 12, R.string.invite to 1).forEach { (label, case) ->
                        TextButton({ ProfileScreenProvider(case)() }) { Text(stringResource(label)) }
                    }
                }
            }
        }
    }

    /**
     * The change is made locally first and then committed. Success does nothing more, and a
     * failure shows an error dialog.
     */
    private fun keepCoverPhoto(uuid: String) = User.current().run {
        changeCoverPhoto(uuid)
        commitChanges(this@ProfileFragment, {}, { SmallDialog.showError(it) })
    }

    companion object {
        /**
         * A null id stores a null entry, which userId reads back as null.
         */
        @JvmStatic fun create(userId: Long?) = ProfileFragment().apply { arguments = bundleOf("userId" to userId) }
    }
}
