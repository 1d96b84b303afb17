/*
 * The creator categories onboarding offers, each with an id and a name.
 */
package com.syrino.android.data.json

class OnboardingData(val creatorCategories: List<Category> = emptyList()) {
    class Category(val id: Long = 0, val name: String = "")
}
