package com.syrino.android.app.component.fancyspinner

/** The model of a spinner that turns into a check mark. */
class FancySpinnerModel {
    var state = FancySpinnerState.SPINNING
}
