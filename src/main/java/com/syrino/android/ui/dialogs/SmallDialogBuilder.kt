package com.syrino.android.ui.dialogs

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle

/** Builds a [SmallDialog] menu: tapping an entry closes the dialog and runs the entry's action. */
class SmallDialogBuilder(private val context: Context = MBApplication.mainActivity) {
    private val actions = mutableListOf<ActionWithTitle>()

    /** The call Java makes for the defaults: bit 1 of [defaults] leaves the context to the main activity. */
    constructor(context: Context?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(context.takeIf { (defaults and 1) == 0 } ?: MBApplication.mainActivity)

    fun addAction(action: ActionWithTitle) = apply { actions += action }

    fun show() = SmallDialog(context).apply {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            actions.forEach { entry ->
                addView(TextView(context).apply {
                    setText(entry.titleRes)
                    setOnClickListener {
                        dismiss()
                        entry.action.run()
                    }
                })
            }
        })
        show()
    }
}
