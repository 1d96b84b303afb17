// Stand-in for Facebook's MetadataViewObserver (minified a).
package com.facebook.appevents.aam

import android.view.View

class MetadataViewObserver {
    val processed = mutableListOf<View>()

    companion object {
        fun a(view: View, observer: MetadataViewObserver) { observer.processed += view }
    }
}
