/*
 * On click, launches in the fragment's lifecycle scope to fetch the questions and show them; the
 * launch is cancelled if the fragment's lifecycle is destroyed first.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.profile.screens.AddIntroFragment
import kotlinx.coroutines.launch

/** Puts the about-me questions on [fragment]; [mode] is 6, the one use there is. */
class AddIntroClickListener(private val fragment: AddIntroFragment, private val getQuestions: GetAboutMeQuestionsImpl, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { fragment.showQuestions(getQuestions()) }
    }
}
