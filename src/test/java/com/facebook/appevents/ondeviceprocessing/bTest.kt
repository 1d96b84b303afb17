/*
 * Exercises app classes that post or delay work: a dialog's posted action, a timed overlay, a
 * thread factory's priority, the composer's link detection, b run with and without a security
 * manager, and ImageComponent's delayed action. Each test instance starts the app when it is
 * created and tears it down afterwards. idle advances the main looper so posted work runs.
 */
package com.facebook.appevents.ondeviceprocessing

import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.common.base.Supplier
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.overlays.ComponentOverlay
import java.security.Permission
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness
import threading.ThreadConfig

@RunWith(RobolectricTestRunner::class)
class bTest {
    private val main = AppHarness.startApp()

    @After fun stop() = AppHarness.tearDown()

    /**
     * Runs every main-looper task due within the given span; idle(0) runs only what is already
     * due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test fun theAppsClassesPostTheirTasks() {
        val dialog = MBDialog().apply { show(main.supportFragmentManager, null) }
        idle(0)
        var ran = 0
        dialog.postAction { ran++ }
        idle(0)
        val overlay = ComponentOverlay(TextView(main), 300).show()
        // 400 ms passes the 300 given to ComponentOverlay, so the overlay is expected to have
        // hidden by then.
        idle(400)
        assertFalse(overlay.isShowing)
        var priority = 0
        // join() waits for the new thread, so its write to priority is visible before the
        // assertion.
        ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, null).newThread { priority = Process.getThreadPriority(Process.myTid()) }.apply { start() }.join()
        assertEquals(listOf(1, Process.THREAD_PRIORITY_BACKGROUND), listOf(ran, priority))

        val draft = DraftPost<PostCard>()
        val composer = ComposerComponent(main, ComposerComponentModel(draft)).apply { renderAndPopulate() }
        main.addContentView(composer.rootView, ViewGroup.LayoutParams(100, 100))
        composer.binding().contentEditText.setText("see example.com")
        // Idling past 600 ms lets work scheduled after typing start; waitUntil then waits for the
        // link to reach the draft.
        idle(600)
        AppHarness.waitUntil { draft.link != null }
        assertEquals("example.com", draft.link!!.url)
        // The spinner is expected to be hidden once the link has been found.
        assertEquals(View.GONE, composer.binding().linkSpinner.visibility)
    }

    @Test fun theThreadNameComesBackOnlyWhenRenamingWorked() {
        val thread = Thread.currentThread()
        val name = thread.name
        // The action throws with the thread's current name, so the message shows the name in
        // effect while it ran; the next line expects the old name back afterwards.
        assertEquals("task", assertThrows(IllegalStateException::class.java) { b(Supplier { "task" }, Runnable { error(thread.name) }, 6).run() }.message)
        assertEquals(name, thread.name)
        // Thread.setName calls checkAccess, and this manager refuses only the first such call
        // while allowing every permission check, so exactly one access check fails.
        System.setSecurityManager(object : SecurityManager() {
            var checks = 0
            override fun checkAccess(t: Thread) = if (checks++ == 0) throw SecurityException() else Unit
            override fun checkPermission(perm: Permission) = Unit
        })
        try {
            b(Supplier { "task" }, Runnable { thread.name = "inside" }, 6).run()
        } finally {
            System.setSecurityManager(null)
        }
        // With the first access check refused, the name set inside the action is expected to stay;
        // the original name is then restored by hand.
        assertEquals("inside", thread.name)
        thread.name = name
    }

    @Test fun aDelayedActionRunsOnlyWhileTheComponentHasItsView() {
        var ran = 0
        val component = ImageComponent(main, "a.png")
        // Scheduled while the component has no view; after 200 ms this action is expected not to
        // have run.
        component.runAfterDelay({ ran++ }, 100)
        idle(200)
        component.runAfterDelay({ ran++ }, 100)
        // The second action was also scheduled before rendering, but the view exists before its
        // delay ends, so only it is expected to run, giving a count of 1.
        component.renderAndPopulate()
        idle(200)
        assertEquals(1, ran)
    }
}
