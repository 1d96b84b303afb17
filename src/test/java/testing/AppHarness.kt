/*
 * Runs the app under Robolectric against a fresh in-memory ApiServer. startApp points AppConfig at
 * the server, drops the cached network and user, builds MainActivity and idles until a fragment
 * shows. Tests then pump the main looper with waitUntil while requests complete on other threads,
 * and must call tearDown after each startApp. The Compose dispatcher is rebound to the current
 * Choreographer before each activity or compose rule starts.
 */
package testing

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.createComposeRule
import api.ApiServer
import com.google.gson.JsonObject
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.ui.dialogs.LoadingDialog
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the API stand-in and the app's main activity, which reads the network and user from it. */
object AppHarness {
    lateinit var api: ApiServer
        private set

    lateinit var controller: ActivityController<MainActivity>
        private set

    /** [seed] may change the stand-in's state before the app first reads it; returns once the first screen shows. */
    fun startApp(link: String? = null, seed: (JsonObject) -> Unit = {}): MainActivity {
        // This comes before the activity is built, so whatever the activity schedules on Compose
        // reaches this test's Choreographer.
        restartCompose()
        api = ApiServer.start()
        seed(api.state)
        AppConfig.apiBaseUrl = api.baseUrl
        AppConfig.authToken = api.state["token"].asString
        // Cleared so the activity loads these from this server rather than keeping an earlier
        // test's objects.
        Network.current = null
        User.current = null
        controller = Robolectric.buildActivity(MainActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup()
        waitUntil { currentFragment() != null }
        return controller.get()
    }

    /** Runs the main looper until [done] holds, while requests finish on their own threads. */
    fun waitUntil(done: () -> Boolean) {
        // Throws IllegalStateException "timed out" after ten seconds. done is checked after every
        // idle of the looper.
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

    /**
     * Requires a dialog to have been shown: a null from Robolectric fails Kotlin's non-null return
     * check.
     */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun currentFragment() = FragmentNavigator.getCurrentFragment()

    /** Made with the test, so before the rule first waits for Compose. */
    fun composeRule() = restartCompose().let { createComposeRule() }

    /** Compose keeps one main dispatcher for the whole run, but Robolectric drops its Choreographer and what it had scheduled between tests. */
    private fun restartCompose() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Choreographer.getInstance is per thread, so both are bound to the test thread's
        // instance. The reflected field names must match Compose's private fields.
        listOf(main, main.frameClock).forEach { ReflectionHelpers.setField(it, "choreographer", Choreographer.getInstance()) }
        // Cleared so that a dispatch marked as scheduled on the dropped Choreographer does not
        // keep new work from being scheduled.
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ReflectionHelpers.setField(main, it, false) }
        main.dispatch(EmptyCoroutineContext) {}
    }

    /** Clears what a test leaves behind in the app's global state. */
    fun tearDown() {
        LoadingDialog.close()
        NotificationManager.items.clear()
        api.stop()
    }
}
