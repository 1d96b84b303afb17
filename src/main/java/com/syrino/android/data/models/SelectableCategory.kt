package com.syrino.android.data.models

import com.syrino.android.data.json.OnboardingData

/** A network category the creator may pick. */
class SelectableCategory(val category: OnboardingData.Category)
