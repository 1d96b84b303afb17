/*
 * Clears the proxy's refetch flag when run and changes nothing else about the player.
 */
package com.syrino.android.features.media.video.players

import com.syrino.android.app.callbacks.MNAction

/** Runs when refetching [proxy]'s media failed: the refetch is over, so a later one may start. */
class RefetchFailedAction(private val proxy: ExoPlayerProxy) : MNAction {
    override fun runThrows() {
        proxy.isRefetching = false
    }
}
