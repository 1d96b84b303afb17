package com.syrino.android.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.syrino.android.contexts.MBApplication

/** A small dialog over the current screen. */
open class SmallDialog(context: Context = MBApplication.mainActivity) : Dialog(context)
