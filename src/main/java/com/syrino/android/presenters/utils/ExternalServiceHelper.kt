/*
 * Each action starts from MBApplication.mainActivity. The photo flows register a one-off result
 * launcher on the activity's registry under a fixed key. They unregister it on the first result
 * and only then hand the result on. The camera writes into a media store entry made before launch.
 */
package com.syrino.android.presenters.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog as ComposeSmallDialog
import sharedcallbacks.CameraResultHandler

/** Hands things over to other apps. */
object ExternalServiceHelper {
    /** Shares the current network's invite link through the app the member picks. */
    @JvmStatic
    fun invite() {
        val activity = MBApplication.mainActivity
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, Network.current().inviteUrl)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.invite)))
    }

    @JvmStatic
    fun openCameraToTakePhoto(dialog: SmallDialog, onPhoto: CameraResultHandler) = takePhoto(false) {
        dialog.dismiss()
        onPhoto.accept(it)
    }

    /** A photo into a new image of the media store; a cancelled one drops the image. */
    @JvmStatic
    fun takePhoto(front: Boolean, onPhoto: MNConsumer<Uri>) {
        val activity = MBApplication.mainActivity
        // If the media store gives no entry, the camera never opens and onPhoto is never called.
        val photo = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return
        // lateinit lets the result callback reach the launcher that register returns, so it can
        // unregister itself.
        lateinit var launcher: ActivityResultLauncher<Uri>
        launcher = activity.activityResultRegistry.register("take_photo", object : ActivityResultContracts.TakePicture() {
            // Adds a camera-facing extra, 1 for front and 0 for back; this extra is not part of
            // the standard capture contract.
            override fun createIntent(context: Context, input: Uri) = super.createIntent(context, input).putExtra("android.intent.extras.CAMERA_FACING", if (front) 1 else 0)
        }) { taken ->
            launcher.unregister()
            // A cancelled shot deletes the entry made for it, so no blank image stays behind.
            if (taken) onPhoto.accept(photo) else activity.contentResolver.delete(photo, null, null)
        }
        launcher.launch(photo)
    }

    @JvmStatic
    fun openSmsApp(message: String, phone: String?) =
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.orEmpty())).putExtra("sms_body", message))

    /**
     * Opens the gallery to pick an image. Once picked, [dialog] closes and [onPicked] gets the image;
     * a cancelled pick hands on an empty optional.
     */
    @JvmStatic
    fun openPhotoGallery(dialog: ComposeSmallDialog, onPicked: MNConsumer<in MNOptional<LocalFileInfo>>) {
        val activity = MBApplication.mainActivity
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register("pick_photo", ActivityResultContracts.GetContent()) { picked ->
            launcher.unregister()
            // On cancel the dialog stays open, yet onPicked still runs.
            picked?.let { dialog.dismiss() }
            // The MIME type comes from the content resolver and may be null.
            onPicked.accept(MNOptional(picked?.let { LocalFileInfo(it, activity.contentResolver.getType(it)) }))
        }
        launcher.launch("image/*")
    }
}
