package com.syrino.android.features.customfields.json

import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.features.customfields.constants.ResponseType

/** A custom field's definition as the API sends it. */
class CustomFieldData {
    var id: Long = 0
    var title: String? = null
    var responseType: ResponseType? = null
    var segments: List<SegmentData> = emptyList()
}
