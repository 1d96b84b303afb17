/*
 * A fun interface over MNAction, so a lambda can serve as it.
 */
package mn.feed

import com.syrino.android.app.callbacks.MNAction

fun interface SpaceRefreshCallback : MNAction
