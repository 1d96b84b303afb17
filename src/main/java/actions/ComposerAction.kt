/*
 * Redraws the composer when run; on step 2 it first calls gone() on the link spinner, so the
 * redraw follows that change.
 */
package actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.gone
import com.syrino.android.features.content.composer.component.ComposerComponent

class ComposerAction(private val component: ComposerComponent, private val step: Int) : MNAction {
    override fun runThrows() {
        if (step == 2) component.binding().linkSpinner.gone()
        component.renderAndPopulate()
    }
}
