/*
 * Goes through three profile flows in one app session: adding an intro, editing a custom field,
 * and counting the log rows that ProfileScreenProvider(21) has stored. The first call to
 * ProfileScreenProvider(21) returns the database, which the test fills with two logcat rows. The
 * second call reports the count through Timber.
 */
package com.syrino.android.features.profile.screens

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.presenters.storage.MNDatabase
import com.syrino.android.ui.views.ButtonView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ProfileScreenProviderTest {
    @get:Rule val compose = AppHarness.composeRule()

    /**
     * Removes the tree planted below so that it does not collect log messages in later tests.
     */
    @After fun end() = AppHarness.tearDown().also { Timber.uprootAll() }

    @Test fun introQuestionsAnAnswerAndTheStoredLogCount() {
        AppHarness.startApp()
        val intro = (AddIntroFragment().apply { show() }.view as ViewGroup)
        val button = intro.getChildAt(0) as ButtonView
        assertEquals("add_intro_button", button.text)
        assertNotNull(button.compoundDrawables[0])
        button.performClick()
        // Tapping the intro button adds two children after the button, and the first of them is
        // the question text.
        AppHarness.waitUntil { intro.childCount == 3 }
        assertEquals("What do you make?", (intro.getChildAt(1) as TextView).text)

        ProfileEditFragment.create().show()
        compose.onNodeWithText("Edit").performClick()
        AppHarness.waitUntil { (AppHarness.currentFragment() as ProfileEditFragment).model.userState.value is UserState.Success }
        compose.onNodeWithTag("Profile Edit Screen").assertExists()
        compose.onNodeWithText("Acme").performTextReplacement("Globex")
        // Replacing "Acme" changes the second custom field's text answer on the current user right
        // away.
        assertEquals("Globex", User.current().customFields.items[1].textAnswer)

        // A thread-safe list, since the tree may receive messages off the test thread while
        // waitUntil reads the list.
        val logs = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        })
        (ProfileScreenProvider(21)() as MNDatabase).openHelper.writableDatabase.execSQL("INSERT INTO logcat (message) VALUES ('a'), ('b')")
        // The second call finds the two inserted rows and logs "2 log lines stored".
        ProfileScreenProvider(21)()
        AppHarness.waitUntil { "2 log lines stored" in logs }
    }
}
