/*
 * A fragment whose state newInstance sets on a fresh instance rather than through arguments; space
 * is lateinit, so reading it before newInstance has set it throws. It fetches members on each
 * start and hands an Intent back once when it is destroyed.
 */
package com.syrino.android.features.about.screens

import android.content.Intent
import app.dispatch.CaseConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.fragments.MBFragment

/**
 * A space's about sheet, opened at its plans when [showPlans] (those of [bundle] when given). When it
 * closes, [onResult] gets an Intent.
 */
class AboutFlexSpaceFragment : MBFragment() {
    lateinit var space: FlexSpace
    var showPlans = false
    var bundle: BundleData? = null
    var bundledProductMode = false
    private var onResult: MNConsumer<in Intent>? = null
    /** The first members once loaded, or the error. */
    var members: Any? = null
        private set

    override fun onStart() {
        super.onStart()
        // This runs on every start, so members is replaced each time the new consumer receives a
        // value.
        CaseConsumer(this, MemberQueryOptions(), 0).accept(MNConsumer<Any?> { members = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        val consumer = onResult ?: return
        // The callback is cleared before it runs, so it fires at most once, and the Intent it gets
        // carries no extras.
        onResult = null
        consumer.accept(Intent())
    }

    companion object {
        @JvmStatic
        fun newInstance(space: FlexSpace, showPlans: Boolean, bundle: BundleData?, onResult: MNConsumer<in Intent>?) =
            AboutFlexSpaceFragment().also {
                it.space = space
                it.showPlans = showPlans
                it.bundle = bundle
                it.onResult = onResult
            }
    }
}
