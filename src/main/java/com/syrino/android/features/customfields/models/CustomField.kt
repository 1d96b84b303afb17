/*
 * Describes a custom field with a default for every property; only textAnswer is mutable, holding
 * the text entered for the field. An empty state class sits beside it.
 */
package com.syrino.android.features.customfields.models

import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.features.customfields.constants.ResponseType

open class CustomField(
    val id: Long = 0,
    val title: String? = null,
    val description: String? = null,
    val placeholder: String? = null,
    val maxCharacters: Int? = null,
    val responseType: ResponseType? = null,
    val segments: ListData<SegmentData> = ListData(),
    var textAnswer: String = "",
)

class CustomFieldScrollTargetState
