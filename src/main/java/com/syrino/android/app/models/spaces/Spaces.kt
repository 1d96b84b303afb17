package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Space

/** The spaces the app has seen, by id. */
object Spaces {
    private val cached = mutableMapOf<Long, Space>()

    @JvmStatic fun cache(space: Space): Space = space.also { cached[it.id] = it }
}
