package com.syrino.android.data.json

/** Where an event's calendar file can be downloaded. */
class EventExportData(val exportUrl: String = "")
