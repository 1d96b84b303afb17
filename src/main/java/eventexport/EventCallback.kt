package eventexport

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

/** Receives an event's export; mode 11 opens its calendar file. */
class EventCallback(private val event: Event, private val mode: Int) : MNConsumer<EventExportData>, Serializable {
    override fun acceptThrows(value: EventExportData) {
        LoadingDialog.close()
        when (mode) {
            11 -> {
                Timber.d("Exporting event %d", event.id)
                AppUtil.launchBrowser(value.exportUrl)
            }
            else -> Timber.d("Export of event %d received", event.id)
        }
    }
}
