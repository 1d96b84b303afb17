/*
 * Space helpers: a courseId of 0 means no course, and withSpaceId stores the id under the space_id
 * key and returns the same bundle for chaining.
 */
package com.syrino.android.extensions

import android.os.Bundle
import com.syrino.android.app.models.spaces.api.FlexSpace

/** Whether the space has a course. */
val FlexSpace.hasCourse: Boolean get() = courseId != 0L

/** Whether there is a space and it has a course. */
fun FlexSpace?.hasCourse(): Boolean = this?.hasCourse == true

fun Bundle.withSpaceId(spaceId: Long) = apply { putLong("space_id", spaceId) }
