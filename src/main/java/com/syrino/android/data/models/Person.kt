/*
 * A member model whose name changes only through update.
 */
package com.syrino.android.data.models

import com.syrino.android.data.json.MemberData

/** A member as other members see them. */
open class Person(val id: Long = 0, name: String = "") {
    var name = name
        private set

    /** The names of the badges the member holds. */
    val badges: List<String> = emptyList()

    /** Takes the newer values the API gave for this person. */
    fun update(from: Person) {
        // Only the name is copied; the ids are not compared, so any Person's name is taken.
        name = from.name
    }

    companion object {
        fun create(data: MemberData) = Person(data.id, data.name)
    }
}
