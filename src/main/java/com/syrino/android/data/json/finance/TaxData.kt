package com.syrino.android.data.json.finance

/** The tax on a price as the API works it out, and whether the tax id given was valid. */
class TaxData(val taxCents: Int = 0, val isTaxIdValid: Boolean = false)
