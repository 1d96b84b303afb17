/*
 * Runs FragmentNavigator's pending picture-in-picture actions when the activity finishes.
 */
package com.syrino.android.contexts

import androidx.appcompat.app.AppCompatActivity
import com.syrino.android.app.navigation.FragmentNavigator

/** An activity that can shrink into a picture-in-picture window; when it ends, the app runs what was queued for its return. */
open class BasePipActivity : AppCompatActivity() {
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when destruction is for a configuration change, so a rotation does
        // not run them.
        if (isFinishing) FragmentNavigator.runPendingPipActions()
    }
}
