package spacecallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * A failed fetch of the about screen: without the [SPACE] there is nothing to show, so the error is;
 * the [COURSE] only adds to the screen, so it opens without it.
 */
class SpaceAboutErrorConsumer(private val builder: SpaceAboutNavigationBuilder, private val what: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        if (what == SPACE) {
            DialogUtil.showError(value)
        } else {
            Timber.w("Course of space %d not loaded: %s", builder.spaceId, value.message)
            builder.show()
        }
    }

    companion object {
        const val SPACE = 0
        const val COURSE = 1
    }
}
