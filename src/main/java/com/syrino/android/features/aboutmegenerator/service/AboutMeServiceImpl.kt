/*
 * Suspends while NetworkPresenter fetches the about_me_questions items as strings.
 */
package com.syrino.android.features.aboutmegenerator.service

import com.syrino.android.app.network.NetworkPresenter

class AboutMeServiceImpl {
    suspend fun getQuestions() = NetworkPresenter.fetchItems<String>("about_me_questions")
}
