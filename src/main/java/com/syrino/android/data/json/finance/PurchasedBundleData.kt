/*
 * A BundleData subtype that adds no fields of its own.
 */
package com.syrino.android.data.json.finance

class PurchasedBundleData : BundleData()
