/*
 * Adapts a BaseFeedFragment into a serializable two-argument callback whose type picks the
 * handler. Type 0 refreshes branding with the first argument, and type 1 forwards a Boolean and an
 * Int to onAfterFetch. Any other type lets the fragment register refresh tasks on a new
 * ParallelExecutor, then passes it a branding refresh and the completion action.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.presenters.utils.ParallelExecutor

import java.io.Serializable

/**
 * Feed callback whose behaviour is chosen by [type].
 */
class FeedCallbackDispatcher(
	val fragment: BaseFeedFragment,
	val type: Int,
) :
	MNBiConsumer<Any?, Any?>,
	Serializable {
	override fun accept(
		first: Any?,
		second: Any?,
	) {
		when (type) {
			0 -> fragment.refreshBranding(first as MNAction)

			1 -> fragment.onAfterFetch(first as Boolean, second as Int)

			else -> {
				val onFetchComplete = second as MNAction
				val parallelExecutor = ParallelExecutor()
				fragment.onRegisterRefreshTask(parallelExecutor)
				parallelExecutor.execute(
					{ fragment.refreshBranding(onFetchComplete) },
					{ onFetchComplete.run() }
				)
			}
		}
	}
}
