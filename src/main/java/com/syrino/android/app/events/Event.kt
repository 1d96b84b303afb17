package com.syrino.android.app.events

/** Something that happened in the app, told to those collecting a model's events. */
interface Event
