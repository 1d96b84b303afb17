package com.syrino.android.data.json

class CheerData(var id: Long = 0, var createdAt: Long = 0, var user: PersonThinData = PersonThinData())
