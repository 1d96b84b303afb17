// Stand-in for media3-ui's click listener that R8 names l_2: case 28 shows or hides the player's controls.
package androidx.media3.ui

import android.view.View
import controls.ToggleControls

class l_2(private val target: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (caseIndex == 28) (target as ToggleControls).toggle()
    }
}
