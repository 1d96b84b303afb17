/*
 * Shows a quiz's title and questions in a vertical list, with a load button below it. Tapping the
 * button hands this fragment and its view model to SwitchAction case 25, and showQuiz draws the
 * quiz that comes back.
 */
package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.navigation.restore.SwitchAction
import com.syrino.android.R
import com.syrino.android.data.json.QuizData
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment

/** A quiz: its questions, loaded when the member taps the action button. */
class QuizFragment : MBFragment() {
    /**
     * The model is built directly, without ViewModelProvider, so it lives only as long as this
     * fragment instance.
     */
    val viewModel by lazy { QuizViewModel(requireArguments().getLong("quizId")) }
    val actionButton by lazy { LegacyButtonComponent(requireContext(), LegacyButtonModel(getString(R.string.quiz_load))) }
    private val questions by lazy { LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        actionButton.renderAndPopulate()
        // The tap runs case 25 with the fragment and its model.
        actionButton.rootView.setOnClickListener { SwitchAction(this, viewModel, 25).run() }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(questions)
            addView(actionButton.rootView)
        }
    }

    /** Lists the quiz's title and questions. */
    fun showQuiz(quiz: QuizData) {
        // Clearing first keeps repeated loads from stacking duplicate rows.
        questions.removeAllViews()
        (listOf(quiz.title) + quiz.questions).forEach { questions.addView(TextView(requireContext()).apply { text = it }) }
    }

    @Suppress("DEPRECATION")
    fun getArgumentSafe(key: String, default: Any) = arguments?.get(key) ?: default

    companion object {
        @JvmStatic fun newInstance(quizId: Long) = QuizFragment().apply { arguments = bundleOf("quizId" to quizId) }
    }
}
