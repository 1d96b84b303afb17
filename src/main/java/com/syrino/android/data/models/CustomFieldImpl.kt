/*
 * Builds a CustomField from the API's field data; the segments are copied into a new list, so
 * changes to it leave the data's list alone.
 */
package com.syrino.android.data.models

import com.syrino.android.data.json.ListData
import com.syrino.android.features.customfields.json.CustomFieldData
import com.syrino.android.features.customfields.models.CustomField

class CustomFieldImpl(userId: Long, data: CustomFieldData) :
    CustomField(data.id, data.title, responseType = data.responseType, segments = ListData(data.segments.toMutableList()))
