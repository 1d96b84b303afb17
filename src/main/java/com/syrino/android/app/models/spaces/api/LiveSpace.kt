package com.syrino.android.app.models.spaces.api

import com.syrino.android.data.json.PersonThinData

/** A live space going on now: who runs it and who watches. */
class LiveSpace(
    val name: String = "",
    val abbreviatedCount: String = "",
    val creator: PersonThinData = PersonThinData(),
    val viewers: List<PersonThinData> = emptyList()
)
