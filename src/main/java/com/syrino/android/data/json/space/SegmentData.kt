/*
 * Settable fields with defaults, so the object can be created empty and filled in.
 */
package com.syrino.android.data.json.space

/** One segment (an option of a custom field) as the API sends it. */
class SegmentData {
    var id: Long = 0
    var title: String = ""
}
