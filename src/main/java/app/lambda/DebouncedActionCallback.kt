/*
 * When run, calls release on the given debouncer, whatever code holds.
 */
package app.lambda

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer

class DebouncedActionCallback(private val debouncer: MNDebouncer, code: Int) : MNAction {
    override fun runThrows() = debouncer.release()
}
