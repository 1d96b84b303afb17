/*
 * Wraps a person's thin data for avatar display; only the factories build one, and the member
 * overload copies just the id and name into PersonThinData.
 */
package com.syrino.android.data.models.shared

import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData

class Avatar private constructor(private val person: PersonThinData) {
    var similarities: String? = null

    fun getPerson() = person

    companion object {
        @JvmStatic fun createForPerson(person: PersonThinData) = Avatar(person)
        @JvmStatic fun createForPerson(member: MemberData) = Avatar(PersonThinData(member.id, member.name))
    }
}
