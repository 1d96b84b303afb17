package com.syrino.android.ui.components

/** The model of a Price component. */
class PriceModel
