/*
 * Holds one realtime activity event for observers to collect.
 */
package com.syrino.android.app.realtime.events

import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.FeedUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A realtime event of the user's activity; its work runs in [scope], and feed changes it carries land in [feedUpdate]. */
class UserActivityEvent(val scope: CoroutineScope = MBApplication.scope) {
    /**
     * Null until a feed update arrives; as a state flow it keeps only the latest update.
     */
    val feedUpdate = MutableStateFlow<FeedUpdateData?>(null)
}
