package com.syrino.android.data.json

/** An event pass: where the event is held outside the app. */
class EventPassData(val externalEventLink: String = "")
