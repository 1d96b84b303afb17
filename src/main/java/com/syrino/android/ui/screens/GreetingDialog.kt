package com.syrino.android.ui.screens

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R

/** The network's welcome message to a member. */
object GreetingDialog {
    @JvmStatic
    fun show(context: Context, greeting: String, onClosed: () -> Unit): AlertDialog =
        AlertDialog.Builder(context).setTitle(R.string.greeting_title).setMessage(greeting)
            .setPositiveButton(android.R.string.ok, null).setOnDismissListener { onClosed() }.show()
}
