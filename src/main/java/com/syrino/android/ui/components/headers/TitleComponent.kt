package com.syrino.android.ui.components.headers

/** A screen's title bar, as the chat screens name it. */
typealias TitleComponent = TitleBarComponent
