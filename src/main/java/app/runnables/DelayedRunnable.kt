/*
 * Each run posts action to the main looper after delayMillis, so it runs on the main thread.
 */
package app.runnables

import android.os.Handler
import android.os.Looper
import com.syrino.android.app.callbacks.MNAction

class DelayedRunnable(private val action: MNAction, private val delayMillis: Long) : MNAction {
    override fun runThrows() {
        Handler(Looper.getMainLooper()).postDelayed(action::run, delayMillis)
    }
}
