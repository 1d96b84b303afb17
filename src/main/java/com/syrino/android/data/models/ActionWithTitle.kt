package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction

/** A menu entry: its title, and what it does. */
class ActionWithTitle(@StringRes val titleRes: Int, val action: MNAction? = null)
