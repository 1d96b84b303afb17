package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.features.CourseFeature

/** A space members can join, with the signed-in user's role in it. */
class FlexSpace(
    id: Long = 0,
    name: String = "",
    val isHost: Boolean = false,
    val isModerator: Boolean = false,
    val isMember: Boolean = false,
    /** The space's course, 0 when it has none. */
    val courseId: Long = 0
) : Space(id, name) {
    @Transient private var course: CourseFeature? = null

    val courseFeature: CourseFeature get() = course ?: CourseFeature(this).also { course = it }
}
