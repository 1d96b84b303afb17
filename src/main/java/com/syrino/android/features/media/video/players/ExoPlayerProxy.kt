/*
 * Holds one player's status code, written only through updateStatusState, and a refetch flag that
 * any caller may set.
 */
package com.syrino.android.features.media.video.players

/** The app's handle on one video player: the status its views show and whether a media refetch is running. */
class ExoPlayerProxy {
    /** The player's status code as the video views read it (900: the media could not be loaded). */
    var statusState = 0
        private set

    /** True while the media's url is being fetched again. */
    var isRefetching = false

    /**
     * Stores the code as given, with no range check.
     */
    fun updateStatusState(state: Int) {
        statusState = state
    }
}
