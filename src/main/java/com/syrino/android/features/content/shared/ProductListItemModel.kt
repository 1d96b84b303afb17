/*
 * Declares a product row model class with no fields or behaviour.
 */
package com.syrino.android.features.content.shared

class ProductListItemModel
