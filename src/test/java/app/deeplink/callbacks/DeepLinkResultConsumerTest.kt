/*
 * Checks two forms of DeepLinkResultConsumer. One takes a callback and a show-error flag and
 * handles a DeepLinkResult. The other takes the flag first and turns a CommandError into a failed
 * result. Each test starts with a dark loading dialog open. Success closes that dialog and reports
 * true. A failure with the flag set shows the error and holds the callback until the error dialog
 * is dismissed, while without the flag the callback runs at once.
 */
package app.deeplink.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppHarness
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkResultConsumerTest {
    /**
     * Everything the consumer passes on is collected here in call order, so an empty list means
     * the callback has not run yet.
     */
    private val received = mutableListOf<Any?>()
    private val callback = MNConsumer<Any?> { received += it }

    @Before fun start() {
        AppHarness.startApp()
        // The loading dialog is opened before each test so the success case can show that it gets
        // closed.
        LoadingDialog.showDark()
    }

    @After fun end() = AppHarness.tearDown()

    private fun dismissDialog() {
        AppHarness.latestDialog().dismiss()
        // The dismiss listener runs through the main looper. The looper is drained so the
        // held-back callback has run before the checks.
        ShadowLooper.idleMainLooper()
    }

    @Test fun successClosesTheLoadingDialogAndCallsBackTrue() {
        val loading = AppHarness.latestDialog()
        DeepLinkResultConsumer(callback, true).accept(DeepLinkResult(true))
        assertFalse(loading.isShowing)
        assertEquals(listOf(true), received)
    }

    @Test fun failureCallsBackFalseOnlyAfterTheErrorDialogCloses() {
        DeepLinkResultConsumer(callback, true).accept(DeepLinkResult.endpointError(CommandError("Link expired", 410)))
        assertEquals("Link expired", AppHarness.shownMessage())
        assertTrue(received.isEmpty())
        dismissDialog()
        assertEquals(listOf(false), received)
    }

    @Test fun failureWithoutShowErrorCallsBackFalseAtOnce() {
        DeepLinkResultConsumer(callback, false).accept(DeepLinkResult.endpointError(CommandError("Link expired")))
        assertNull(AppHarness.shownMessage())
        assertEquals(listOf(false), received)
    }

    @Test fun deferredFailureResetsStateAndHandsOnAnEndpointError() {
        val error = CommandError("Not found", 404)
        // The deferred form resets the deep link manager to READY before calling back. It wraps
        // the same error object, as the assertSame below requires.
        DeepLinkResultConsumer(false, callback).accept(error)
        assertEquals(DeepLinkState.READY, DeepLinkManager.state)
        val result = received.single() as DeepLinkResult
        assertFalse(result.isSuccess)
        assertSame(error, result.originalError)
    }

    @Test fun deferredFailureWithDialogWaitsForItsDismissal() {
        DeepLinkResultConsumer(true, callback).accept(CommandError("Not found", 404))
        assertEquals("Not found", AppHarness.shownMessage())
        assertTrue(received.isEmpty())
        dismissDialog()
        assertEquals("Not found", (received.single() as DeepLinkResult).originalError.message)
    }
}
