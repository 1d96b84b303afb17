/*
 * Checks that SwitchingCallback and related consumers reach the right callback per flow. A
 * referral deep link shares an invite text, and a failed supplemental-data fetch retries. A
 * comment draft uploads images but refuses other files while a video is pending, and an HTML link
 * reports its href. Segment lists are filtered by a minimum size, and an arriving asset goes to
 * the pending video slot or to the draft's upload.
 */
package app.callbacks

import android.content.Intent
import android.view.ViewGroup
import app.uploads.UploadSuccessConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.KalturaUploadData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.Person
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.ui.components.HtmlBlocksComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppHarness
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class SwitchingCallbackTest {
    @After fun stop() = AppHarness.tearDown()

    @Test fun referralUploadProfileErrorAndHtmlLinkReachTheirCallbacks() {
        // Starting from the referral deep link triggers a share chooser, whose real share intent
        // sits inside EXTRA_INTENT.
        val activity = AppHarness.startApp("syrino://app/referral")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The invite text ends with ref set to the signed-in user's id, 100.
        assertEquals("http://localhost/invite/riverside-makers?ref=100", share.getStringExtra(Intent.EXTRA_TEXT))

        val profile = YourProfileFragmentModel().apply { handlePerson(Person(999)) }
        // Member 999's supplemental data fails. Running the retry the error state carries sends
        // the same GET a second time.
        waitUntil { profile.supplementalDataState is SupplementalDataState.Error }
        (profile.supplementalDataState as SupplementalDataState.Error).retry.run()
        waitUntil { AppHarness.api.requests.count { it == "GET members/999/supplemental_data" } == 2 }

        val draft = DraftComment()
        var uploaded = false
        // An image upload sets the draft's uploaded asset to the returned URL and marks the draft
        // dirty.
        draft.uploadFile(FileInfo("content://a.png", "image/png"), { uploaded = true }, {})
        waitUntil { uploaded }
        assertEquals("http://localhost/assets/upload-1", draft.uploadedAsset!!.assetUrl)
        assertEquals(true, draft._isDirtyFlow.value)

        // Recording a pending video upload first is what makes the next non-image file fail with
        // status 415 and the video-processing toast.
        UploadSuccessConsumer(draft).accept(KalturaUploadData(40))
        var failure: CommandError? = null
        draft.uploadFile(FileInfo("content://a.pdf", "application/pdf"), {}, { failure = it })
        waitUntil { failure?.status == 415 }
        assertEquals("The video could not be processed", ShadowToast.getTextOfLatestToast())

        var link: String? = null
        val html = HtmlBlocksComponent(activity, """<a href="http://localhost/kiln"><img src="k.png"></a>""")
        html.linkCallback = { _, href -> link = href }
        html.renderAndPopulate()
        (html.rootView as ViewGroup).getChildAt(0).performClick()
        assertEquals("http://localhost/kiln", link)
    }

    @Test fun segmentsBelowTheMinimumAreDroppedAndNoneWithoutOne() {
        AppHarness.startApp()
        var kept = listOf<Int>()
        // Builds a fresh list each time with three segments of 1, 2 and 3 members, so one run's
        // filtering cannot leak into the next.
        val segments = { ListData((1..3).map { n -> GeneratedSegmentData(List(n) { MemberData() }) }) }
        val keep = MNConsumer<Any?> { kept = (it as ListData<GeneratedSegmentData>).items.map { s -> s.members.size } }
        // A minimum of 2 drops the single-member segment, leaving sizes 2 and 3, while a null
        // minimum keeps all three.
        SwitchingCallback(keep, 2, 0xd).accept(segments())
        assertEquals(listOf(2, 3), kept)
        SwitchingCallback(keep, null, 0xd).accept(segments())
        assertEquals(listOf(1, 2, 3), kept)
    }

    @Test fun aPendingVideoTakesTheArrivedAssetElseTheDraftDoes() {
        AppHarness.startApp()
        // Only the first draft has a pending video. Each draft receives the asset at its own
        // index: the video asset 41 or the plain asset 42.
        val video = DraftComment().also { UploadSuccessConsumer(it).accept(KalturaUploadData(40)) }
        val plain = DraftComment()
        val assets = listOf(VideoAssetData(41), AssetData(42))
        listOf(video, plain).forEachIndexed { i, draft -> SwitchingCallback(draft, MNAction {}, 0x18).accept(assets[i]) }
        // The pending draft takes the asset as its pending video and leaves uploadedAsset empty.
        // The plain draft takes it as uploadedAsset.
        assertSame(assets[0], video.pendingVideoAsset)
        assertNull(video.uploadedAsset)
        assertSame(assets[1], plain.uploadedAsset)
        assertNull(plain.pendingVideoAsset)
    }
}
