package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl

/** The questions whose answers make a member's about-me text. */
class GetAboutMeQuestionsImpl(private val service: AboutMeServiceImpl) {
    suspend operator fun invoke() = service.getQuestions()
}
