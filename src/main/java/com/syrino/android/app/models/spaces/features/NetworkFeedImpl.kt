package com.syrino.android.app.models.spaces.features

/** The network's home feed; remembers the ids of the top cards the server last sent, to tell what is new. */
class NetworkFeedImpl {
    val remoteTopFeedIds = mutableListOf<Long>()
}
