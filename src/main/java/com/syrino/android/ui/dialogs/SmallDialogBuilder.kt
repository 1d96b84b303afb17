/*
 * Builds a SmallDialog whose content is a vertical list of text rows, one per ActionWithTitle.
 * withTitle, addAction and withGutters may be called in any order before show, which installs the
 * list as the content view and shows the dialog. Tapping a row closes the dialog before running
 * its action, and a row without an action only closes it.
 */
package com.syrino.android.ui.dialogs

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle

/** A [SmallDialog] menu: an entry closes it and runs its action. Bit 1 of [defaults] means the main activity. */
class SmallDialogBuilder(context: Context?, defaults: Int, marker: Any?) {
    /**
     * With the lowest bit of defaults set, the given context is ignored, so the no-argument
     * constructor always uses the main activity. With that bit clear, a null context also falls
     * back to it.
     */
    private val dialog = SmallDialog(context.takeIf { (defaults and 1) == 0 } ?: MBApplication.mainActivity)
    private val menu = LinearLayout(dialog.context).apply { orientation = LinearLayout.VERTICAL }

    constructor() : this(null, 1, null)

    fun addAction(action: ActionWithTitle) = menu.addView(TextView(dialog.context).apply {
        setText(action.titleRes)
        setOnClickListener {
            dialog.dismiss()
            action.action?.run()
        }
    })

    fun withTitle(titleRes: Int) = dialog.setTitle(titleRes)

    fun withGutters(vararg actions: ActionWithTitle) = actions.forEach(::addAction)

    fun show() = dialog.run {
        setContentView(menu)
        show()
    }
}
