package com.syrino.android.app.models.spaces.api

interface Segment {
    val title: String
}
