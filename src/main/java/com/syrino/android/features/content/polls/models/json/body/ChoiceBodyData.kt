package com.syrino.android.features.content.polls.models.json.body

/** A vote for one choice of a poll, as sent to the API. */
class ChoiceBodyData(val choiceId: Long = 0)
