package com.syrino.android.data.json

/** The notice the API gives while it is under maintenance. */
class MaintenanceMessageData(val message: String = "")
