/*
 * Requests location updates with zero time and distance limits and schedules a timeout task; the
 * first fix cancels that task, stops the updates and hands the location to onResult.
 */
package app.tasks

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.syrino.android.app.callbacks.MNConsumer

/** One location fix for [onResult]: null when none came in time. */
class LocationUpdateListener(private val manager: LocationManager, private val onResult: MNConsumer<Location?>) {
    var timeoutTask: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private val updates = LocationListener { onLocationChanged(it) }

    fun request(provider: String, timeoutMillis: Long) {
        manager.requestLocationUpdates(provider, 0L, 0f, updates)
        timeoutTask = DeferredTask(this, 0).also { handler.postDelayed(it, timeoutMillis) }
    }

    fun onLocationChanged(location: Location?) {
        timeoutTask?.let(handler::removeCallbacks)
        // Cleared so that a second call finds no pending task to remove.
        timeoutTask = null
        manager.removeUpdates(updates)
        // Delivered last, after removeUpdates, so later fixes no longer reach this listener.
        onResult.accept(location)
    }
}
