/*
 * Builds the profile editor in Compose from the model's userState. It shows a loading text, the
 * error message, or the user's name with the about-me questions and editable text fields. The
 * model comes from ProfileScreenProvider's factory and is loaded by the title's Edit button. Edits
 * to a field go out through ProfileScreenCallback case 4. The creation arguments decide the scroll
 * target and whether the about-me questions appear.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.R
import com.syrino.android.features.customfields.constants.ResponseType
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.compose.components.title.TitleComponent
import com.syrino.android.ui.compose.components.title.TitleModel
import com.syrino.android.ui.fragments.MBFragment

/** The profile editor, scrolled to [scrollTarget] when one is given. */
class ProfileEditFragment : MBFragment() {
    /**
     * Returns null when the fragment was created without a target.
     */
    @Suppress("DEPRECATION") val scrollTarget get() = requireArguments().getSerializable("scrollTarget") as ProfileEditScrollTarget?

    val model by lazy { ViewModelProvider(this, ProfileScreenProvider(2)() as ViewModelProvider.Factory)[ProfileEditFragmentModel::class.java] }

    /**
     * Reading userState.value inside setContent makes the screen recompose on every state change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            val state = model.userState.value
            // Semantics come from callback case 3, built from the current state.
            Column(Modifier.semantics(properties = ProfileScreenCallback(state, 3) as SemanticsPropertyReceiver.() -> Unit)) {
                // The title's trailing buttons come from TitleButtonContent, which gets this
                // fragment.
                TitleComponent(TitleModel(), endContent = TitleButtonContent(this@ProfileEditFragment) as @Composable RowScope.() -> Unit)
                Text(when (state) {
                    UserState.Loading -> getString(R.string.profile_edit_loading)
                    is UserState.Success -> state.user.name
                    is UserState.Error -> state.message
                })
                // Questions and fields appear only when loading has succeeded.
                if (state is UserState.Success) {
                    // Questions show only when the showAboutMe argument is true and the generated
                    // about-me is in its Default state. The list fills in asynchronously, so the
                    // questions appear once the model has fetched them.
                    if (requireArguments().getBoolean("showAboutMe") && state.aboutMeState is GeneratedAboutMeState.Default) model.aboutMeQuestions.forEach { Text(it) }
                    // Only short-text and long-text fields become text fields; fields of other
                    // types are skipped.
                    state.user.customFields.items.filter { it.responseType in listOf(ResponseType.SHORT_TEXT, ResponseType.LONG_TEXT) }.forEach { field ->
                        val text = remember { mutableStateOf(field.textAnswer) }
                        // The local text updates at once so typing stays responsive, and every
                        // change is also handed to callback case 4 with its field.
                        TextField(text.value, { text.value = it; ProfileScreenCallback(field, 4)(it) })
                    }
                }
            }
        }
    }

    /**
     * Lets code that holds the fragment resolve string resources.
     */
    fun resolveString(resId: Int) = getString(resId)

    companion object {
        // The defaults are no scroll target and showAboutMe true.
        @JvmStatic fun create() = create(null)
        @JvmStatic fun create(scrollTarget: ProfileEditScrollTarget?) = create(scrollTarget, true)
        @JvmStatic fun create(scrollTarget: ProfileEditScrollTarget?, showAboutMe: Boolean) =
            ProfileEditFragment().apply { arguments = bundleOf("scrollTarget" to scrollTarget, "showAboutMe" to showAboutMe) }
    }
}
