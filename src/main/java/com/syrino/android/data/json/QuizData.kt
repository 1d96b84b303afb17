package com.syrino.android.data.json

/** A quiz as the API sends it: its title and its questions' texts. */
class QuizData(val id: Long = 0, val title: String = "", val questions: List<String> = emptyList())
