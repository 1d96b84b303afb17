package com.syrino.android.data.json.finance

/** A bundle the member has bought into. */
class PurchasedBundleData : BundleData()
