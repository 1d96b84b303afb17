/*
 * A suspend function object: it shows the loaded quiz, turns an IOException into a toast, and
 * always marks the action button idle.
 */
package quizload

import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.models.utils.ToastUtil
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a quiz and shows it, then frees the (busy) action button. [completion] is the compiler's
 * continuation slot of the lambda this class stands for; launch passes its own, so it goes unused.
 */
class QuizLoadCoroutine(
    private val fragment: QuizFragment,
    private val viewModel: QuizViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only IOException is caught; anything else propagates after the finally block.
        try {
            fragment.showQuiz(viewModel.load())
        } catch (e: IOException) {
            // toString covers exceptions whose message is null.
            ToastUtil.showDefault(e.message ?: e.toString())
        } finally {
            // Runs on success, on IOException and on any other throw, cancellation included.
            fragment.actionButton.model.markIdle()
        }
    }
}
