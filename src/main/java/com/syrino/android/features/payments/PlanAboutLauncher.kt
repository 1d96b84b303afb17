/*
 * Opens a bundle's about screen, and first loads the course of the bundle's space when that is
 * wanted. The caller sets bundle before either method runs. fetchCourseAndLaunch hands
 * launchAction to CourseDataCallback, and also runs it itself after a course error.
 */
package com.syrino.android.features.payments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.payments.screens.PlanAboutFragment
import paymentcallbacks.BundleLaunchAction
import sharedcallbacks.CourseDataCallback
import timber.log.Timber

/** Opens the about screen of a bundle of plans. */
object PlanAboutLauncher {
    /** Shows a fetched bundle's about screen, once the course of its space has loaded when it has one. */
    class BundleNavigationBuilder(val bundleId: Long) {
        /**
         * Must be non-null before either method runs, or the !! checks throw. fetchCourseAndLaunch
         * also needs the bundle's associatedSpace to be non-null.
         */
        var bundle: BundleData? = null

        /** The course only adds to the screen: when it fails to load, the screen opens without it. */
        fun fetchCourseAndLaunch(launchAction: BundleLaunchAction) =
            bundle!!.associatedSpace!!.courseFeature.fetchSupplementalCourseData(MBApplication.mainActivity,
                CourseDataCallback(24, launchAction), MNConsumer<CommandError> { error ->
                    Timber.w("Course of bundle %d not loaded: %s", bundleId, error.message)
                    launchAction.invoke()
                })

        fun show() = PlanAboutFragment.create(bundle!!).show()
    }
}
