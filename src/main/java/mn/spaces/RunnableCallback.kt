/*
 * A fun interface over MNAction, letting a lambda serve as it.
 */
package mn.spaces

import com.syrino.android.app.callbacks.MNAction

fun interface RunnableCallback : MNAction
