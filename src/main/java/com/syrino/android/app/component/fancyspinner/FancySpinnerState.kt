package com.syrino.android.app.component.fancyspinner

/** What a fancy spinner shows: the spinning wheel, or the check mark when the work is done. */
enum class FancySpinnerState { SPINNING, CHECKED }
