/*
 * Each toggle flips the wrapped view between visible and gone.
 */
package controls

import android.view.View
import androidx.core.view.isVisible

class ToggleControls(val controls: View) {
    fun toggle() {
        controls.isVisible = !controls.isVisible
    }
}
