package controls

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

/** A player's [controls], which a tap on their button shows or hides. */
class ToggleControls(private val controls: View) {
    fun bind(button: ShapeableImageView) = ChatFragmentLambda(this, 15)(button)

    fun toggle() {
        controls.isVisible = !controls.isVisible
    }
}
