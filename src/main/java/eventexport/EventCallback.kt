/*
 * On a successful export, closes the loading dialog, logs the event id and passes the export URL
 * to AppUtil.launchBrowser.
 */
package eventexport

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

/** Receives an event's export and opens its calendar file ([mode] is 11, the one export there is). */
class EventCallback(private val event: Event, private val mode: Int) : MNConsumer<EventExportData>, Serializable {
    override fun acceptThrows(value: EventExportData) {
        // Closed first, so the dialog goes even if the logging or the launch then throws.
        LoadingDialog.close()
        Timber.d("Exporting event %d", event.id)
        AppUtil.launchBrowser(value.exportUrl)
    }
}
