package com.syrino.android.data.json

/** What onboarding offers a network's creator: the categories a network can be in. */
class OnboardingData(val creatorCategories: List<Category> = emptyList()) {
    class Category(val id: Long = 0, val name: String = "")
}
