/*
 * Wraps an onboarding category so it can be offered for selection.
 */
package com.syrino.android.data.models

import com.syrino.android.data.json.OnboardingData

class SelectableCategory(val category: OnboardingData.Category)
