package com.syrino.android.app.models.spaces.features

/** The events feature of the space [parentId]. */
class FlexSpaceEventImpl(val parentId: Long)
