package com.syrino.android.data.json.finance

import com.syrino.android.app.models.spaces.api.FlexSpace

/** A bundle of plans that open a space. */
class BundleData(
    val id: Long = 0,
    val name: String = "",
    val plans: List<PlanData> = emptyList(),
    /** The space the bundle opens. */
    val associatedSpace: FlexSpace? = null,
    /** When the bundle was archived; blank while it is on offer. */
    val archivedAt: String = "",
    /** What a member joining through the bundle is asked. */
    val profileQuestions: List<String> = emptyList()
)
