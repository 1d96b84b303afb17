package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Space
import kotlinx.coroutines.flow.MutableStateFlow

/** The spaces the app has seen, by id. */
object Spaces {
    private val cached = mutableMapOf<Long, Space>()
    private val currentSpace = MutableStateFlow<Space?>(null)

    /** The space the member is in now. */
    @JvmStatic fun getCurrentSpace() = currentSpace

    @JvmStatic fun get(id: Long): Space? = cached[id]

    @JvmStatic fun cache(space: Space): Space = space.also { cached[it.id] = it }
}
