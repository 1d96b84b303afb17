/*
 * Forwards to the service, so callers invoke the use case like a suspending function.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl

class GetAboutMeQuestionsImpl(private val service: AboutMeServiceImpl) {
    suspend operator fun invoke() = service.getQuestions()
}
