package com.syrino.android.data.json

/** One occurrence of an event as the API sends it, with the event it belongs to. */
class EventInstanceData(val event: EventData = EventData(), val index: Int = 0)
