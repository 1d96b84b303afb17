/*
 * A serializable error consumer whose only state is an int code; that code picks which of two
 * error handlers gets the failed command.
 */
package app.actions

import app.callbacks.errors.ActionResultConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable

/** The error handler of a request, chosen by [code]: each shows the failed command's message. */
class CodeAction(@JvmField val code: Int) : MNConsumer<CommandError>, Serializable {
    /**
     * Every code other than 12 and 25 goes to ClickDispatcher(9).
     */
    override fun acceptThrows(value: CommandError) {
        // 12 and 25 follow a request made behind the loading dialog (Intercom registration, a post's
        // deletion), so it closes first.
        if (code == 12 || code == 25) ActionResultConsumer(6).accept(value) else ClickDispatcher(9).accept(value)
    }
}
