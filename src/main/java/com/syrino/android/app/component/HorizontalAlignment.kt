package com.syrino.android.app.component

enum class HorizontalAlignment { LEFT, RIGHT }
