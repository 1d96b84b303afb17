/*
 * A space tag that converts to and from other models.
 */
package com.syrino.android.data.models

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.TagData
import java.io.Serializable

/** A space a post is tagged with. */
class Tag(val id: Long = 0, val name: String = "", val isMember: Boolean = false) : Serializable {
    /**
     * Makes a new Space from id and name; isMember is not carried over.
     */
    fun toSpaceType() = Space(id, name)

    companion object {
        // isMember starts false, since TagData has no such field.
        @JvmStatic fun create(data: TagData) = Tag(data.id, data.name)
    }
}
