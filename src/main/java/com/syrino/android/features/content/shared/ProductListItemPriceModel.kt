package com.syrino.android.features.content.shared

/** Two prices of a product row, as HTML. */
class ProductListItemPriceModel(val leftPrice: String = "", val rightPrice: String = "")
