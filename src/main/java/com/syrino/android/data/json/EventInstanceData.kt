package com.syrino.android.data.json

import java.io.Serializable

/** One occurrence of an event as the API sends it, with the event it belongs to. */
class EventInstanceData(val event: EventData = EventData(), val index: Int = 0) : Serializable
