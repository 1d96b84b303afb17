/*
 * A two-argument task: it fetches for the current user, stores the result and runs first, or
 * leaves failures to second, which goes straight to the presenter.
 */
package fetchtasks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import java.io.Serializable

/** A fetch for the current user, as a ParallelExecutor task: 19 their personal links, any other their custom fields. */
class FetchTaskAction(private val mode: Int) : MNBiConsumer<MNAction, MNConsumer<CommandError>>, Serializable {
    override fun accept(first: MNAction, second: MNConsumer<CommandError>) {
        // Read once when the task starts, so the result lands on that user object.
        val user = User.current()
        if (mode == 19) {
            NetworkPresenter.getPersonalLinks(null, { links ->
                user.personalLinks = links.items
                // Set only on success, so a failed fetch leaves the flag as it was.
                user.hasFetchedPersonalLinks = true
                first.run()
            }, second)
        } else {
            NetworkPresenter.getCustomFields(null, { fields ->
                user.customFields = fields
                first.run()
            }, second)
        }
    }
}
