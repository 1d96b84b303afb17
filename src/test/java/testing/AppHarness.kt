package testing

import android.app.Dialog
import android.widget.TextView
import api.ApiServer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MainActivity
import com.syrino.android.ui.dialogs.LoadingDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Starts the app's main activity and, for tests that use the network, the API stand-in. */
object AppHarness {
    fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun startApi(): ApiServer = ApiServer.start().also {
        AppConfig.apiBaseUrl = it.baseUrl
        AppConfig.authToken = it.token
    }

    /** Runs the main looper until [done] holds, while requests finish on their own threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The message of the dialog on top, if it is an alert that shows. */
    fun shownMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is LoadingDialog }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun currentFragment() = FragmentNavigator.getCurrentFragment()

    /** Clears what a test leaves behind in the app's global state. */
    fun tearDown() = LoadingDialog.close()
}
