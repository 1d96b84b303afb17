package com.syrino.android.app.models.spaces.features

import android.app.Activity
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CourseData

/** The course of a space; its data is fetched when a screen needs it. */
class CourseFeature(private val space: FlexSpace) {
    /** Fetches the course; the callbacks are skipped once [activity] is gone. */
    fun fetchSupplementalCourseData(activity: Activity, onSuccess: MNConsumer<in CourseData>, onError: MNConsumer<in CommandError>) =
        NetworkPresenter.getCourse(null, space.courseId, { data -> if (!activity.isDestroyed) onSuccess.accept(data) },
            { error -> if (!activity.isDestroyed) onError.accept(error) })
}
