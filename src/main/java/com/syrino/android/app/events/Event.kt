package com.syrino.android.app.events

/** Something a model tells those collecting its events. */
interface Event
