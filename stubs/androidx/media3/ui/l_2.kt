// Stand-in for media3-ui's minified click listener l_2: 28 toggles the player's controls.
package androidx.media3.ui

import android.view.View
import controls.ToggleControls

class l_2(val target: Any, val i: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (i == 28) (target as ToggleControls).toggle()
    }
}
