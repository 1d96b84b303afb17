/*
 * Ties a course load to a follow-up step. Each delivered course is logged with its id and the
 * caller number, and then the action runs once for that delivery.
 */
package sharedcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CourseData
import timber.log.Timber

/** Runs [action] once a course has loaded; [caller] tells the log which flow asked for it. */
class CourseDataCallback(private val caller: Int, private val action: MNAction) : MNConsumer<CourseData> {
    override fun acceptThrows(value: CourseData) {
        Timber.d("Course %d loaded for caller %d", value.id, caller)
        action.run()
    }
}
