package com.syrino.android.data.json

/** A space's course as the API sends it. */
class CourseData(val id: Long = 0)
