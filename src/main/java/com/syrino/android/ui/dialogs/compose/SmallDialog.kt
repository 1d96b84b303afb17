/*
 * Shows Compose content in a plain dialog over the main activity and closes it on request. show
 * builds a SmallDialogScope pointing back at this object, so the content can call dialog.dismiss.
 * It then places the content in a Column with the given modifier. dismiss closes the window and
 * forgets it. The companion's showError helpers build, show and return an error dialog in one
 * call.
 */
package com.syrino.android.ui.dialogs.compose

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** A small dialog over the main activity whose content is composed by the caller. */
class SmallDialog(
    private val modifier: Modifier = Modifier,
    private val content: @Composable SmallDialogScope.() -> Unit
) {
    /** The context the dialog is shown in. */
    val viewContext: Context get() = MBApplication.mainActivity

    /**
     * This is null until show and again after dismiss, so a second dismiss does nothing.
     */
    private var window: ComponentDialog? = null


    fun show() {
        val scope = SmallDialogScope(this)
        // ComponentDialog gives the ComposeView the lifecycle and saved-state owners it needs.
        window = ComponentDialog(viewContext).apply {
            setContentView(ComposeView(context).apply { setContent { Column(modifier) { scope.content() } } })
            show()
        }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    companion object {
        @JvmStatic
        fun showError(error: CommandError) = showError(MNString.fromString(error.message))

        /** Shows [message] with an OK button that closes the dialog. */
        @JvmStatic
        fun showError(message: MNString): SmallDialog = SmallDialog(Modifier.padding(16.dp)) {
            // Here dialog is the scope's SmallDialog, the same object being shown, so OK closes
            // exactly this dialog.
            Text(message.get(dialog.viewContext))
            TextButton(onClick = { dialog.dismiss() }) { Text(dialog.viewContext.getString(android.R.string.ok)) }
        }.also { it.show() }
    }
}
