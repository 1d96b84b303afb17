/*
 * Mirrors the API's nesting, item then data then post; the defaults allow building one with no
 * arguments.
 */
package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.data.json.PostData

/** One item of the welcome checklist as the API sends it: the post it points to. */
class WelcomeChecklistItem(val data: Data = Data()) {
    class Data(val post: PostData = PostData())
}
