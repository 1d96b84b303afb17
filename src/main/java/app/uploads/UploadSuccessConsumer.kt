/*
 * Takes the finished upload's answer and sets a new video asset built from its entry id as the
 * draft's pending asset, replacing any earlier one.
 */
package app.uploads

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.KalturaUploadData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.features.content.shared.data.BaseDraft

/** The uploaded video stays pending on [draft] until it is transcoded. */
class UploadSuccessConsumer(private val draft: BaseDraft) : MNConsumer<KalturaUploadData> {
    override fun acceptThrows(value: KalturaUploadData) {
        draft.pendingVideoAsset = VideoAssetData(value.entryId)
    }
}
