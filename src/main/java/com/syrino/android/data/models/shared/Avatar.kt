package com.syrino.android.data.models.shared

import com.syrino.android.data.json.PersonThinData

class Avatar private constructor(private val person: PersonThinData) {
    fun getPerson() = person

    companion object {
        @JvmStatic fun createForPerson(person: PersonThinData) = Avatar(person)
    }
}
