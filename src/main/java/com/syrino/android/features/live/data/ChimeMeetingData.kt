package com.syrino.android.features.live.data

/** The meeting a live broadcast runs in, as the API sends it. */
class ChimeMeetingData(val meetingId: String = "")
