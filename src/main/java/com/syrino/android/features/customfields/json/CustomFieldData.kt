/*
 * Holds a custom field as Gson parses it; responseType stays null when the JSON value is missing
 * or unrecognised.
 */
package com.syrino.android.features.customfields.json

import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.features.customfields.constants.ResponseType

class CustomFieldData {
    var id: Long = 0
    var title: String? = null
    var responseType: ResponseType? = null
    var segments: List<SegmentData> = emptyList()
}
