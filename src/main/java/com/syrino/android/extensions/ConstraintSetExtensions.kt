package com.syrino.android.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Stretches [viewId] from the parent's top to its bottom, [margin] px in from each. */
fun ConstraintSet.matchHeight(viewId: Int, margin: Int) {
    connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
    connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
}

fun ConstraintLayout.updateConstraints(change: (ConstraintSet) -> Any?) = ConstraintSet().let {
    it.clone(this)
    change(it)
    it.applyTo(this)
}
