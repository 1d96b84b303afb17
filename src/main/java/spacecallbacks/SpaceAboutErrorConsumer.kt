/*
 * Turns a failed course fetch into a warning log that names the space id and the error message. It
 * then calls builder.show(), the same final step SpaceAboutLaunchAction takes, so both outcomes
 * end on the screen.
 */
package spacecallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** A failed fetch of the course of an about screen's space: the course only adds to the screen, so it opens without it. */
class SpaceAboutErrorConsumer(private val builder: SpaceAboutNavigationBuilder, private val what: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Course of space %d not loaded: %s", builder.spaceId, value.message)
        builder.show()
    }
}
