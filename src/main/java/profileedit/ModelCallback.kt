/*
 * Mode 16 goes through FragmentNavigator's back handling rather than the model; every mode without
 * a branch reloads with force true and no scroll target.
 */
package profileedit

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable

/** A profile editor action on [model]: 15 dismisses the about-me offer, 16 closes the editor, any other reloads everything. */
class ModelCallback(private val model: ProfileEditFragmentModel, private val mode: Int) : () -> Unit, Serializable {
    override fun invoke() {
        when (mode) {
            15 -> model.dismissGeneratedAboutMe()
            16 -> FragmentNavigator.handleBackPressed()
            else -> model.load(true, null)
        }
    }
}
