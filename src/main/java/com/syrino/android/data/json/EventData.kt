package com.syrino.android.data.json

import com.syrino.android.data.models.Tag
import java.io.Serializable

/** An event post as the API sends it. */
class EventData(val id: Long = 0, val creatorOnlyRsvp: Boolean = false, val spaceTag: Tag = Tag(), val currentInstance: EventInstanceData? = null) : Serializable
