/*
 * A one-way flag: only markComplete sets it, and only to true.
 */
package com.syrino.android.data.models

/** Whether an uploaded video has finished processing and can be played. */
class VideoStatus {
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }
}
