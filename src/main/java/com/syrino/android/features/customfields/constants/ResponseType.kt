/*
 * Maps the API's response-type strings to enum values through Gson's SerializedName names, and
 * declares a one-value visibility enum.
 */
package com.syrino.android.features.customfields.constants

import com.google.gson.annotations.SerializedName

enum class ResponseType {
    @SerializedName("dropdown_multi_select") DROPDOWN_MULTI_SELECT,
    @SerializedName("dropdown_single_select") DROPDOWN_SINGLE_SELECT,
    @SerializedName("badge") BADGE,
    @SerializedName("tag") TAG,
    @SerializedName("long_text") LONG_TEXT,
    @SerializedName("short_text") SHORT_TEXT,
}

enum class CustomFieldVisiblityType { PRIVATE }
