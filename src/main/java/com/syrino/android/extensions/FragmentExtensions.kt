package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.contexts.MBApplication

/** The screen changes the main activity carries out. */
val Fragment.navigationBus get() = MBApplication.navigationBus
