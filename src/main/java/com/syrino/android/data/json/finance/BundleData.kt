package com.syrino.android.data.json.finance

/** A bundle of plans that open a space. */
class BundleData(val id: Long = 0, val name: String = "", val plans: List<PlanData> = emptyList())
