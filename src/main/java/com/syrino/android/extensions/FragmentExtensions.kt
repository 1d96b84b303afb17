package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.contexts.MBApplication

/** The app's bus of screen changes, which the main activity carries out. */
val Fragment.navigationBus get() = MBApplication.navigationBus
