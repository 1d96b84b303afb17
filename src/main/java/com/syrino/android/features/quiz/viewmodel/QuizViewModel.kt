/*
 * Keeps a quiz fetched from the API by id.
 */
package com.syrino.android.features.quiz.viewmodel

import androidx.lifecycle.ViewModel
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.QuizData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A quiz's state: the quiz once loaded from the API. */
class QuizViewModel(val quizId: Long) : ViewModel() {
    /**
     * Null until a load succeeds; a failed load leaves the previous value.
     */
    var quiz: QuizData? = null
        private set

    /** Fetches the quiz off the main thread and keeps it; throws IOException when the API fails. */
    suspend fun load(): QuizData =
        withContext(Dispatchers.IO) { NetworkPresenter.fetch<QuizData>("quizzes/$quizId", QuizData::class.java) }
            .also { quiz = it }
}
