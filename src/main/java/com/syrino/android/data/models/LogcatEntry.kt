package com.syrino.android.data.models

class LogcatEntry(val message: String = "")
