/*
 * The members the API lists for a generated segment.
 */
package com.syrino.android.data.json.space

import com.syrino.android.data.json.MemberData

class GeneratedSegmentData(val members: List<MemberData> = emptyList())
