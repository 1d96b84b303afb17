package com.syrino.android.ui.components

/** The model of a NavigationButton component. */
class NavigationButtonModel
