package app.location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class ChooseAddressInteractor {
    /**
     * Callback that handles the location update lifecycle.
     *
     * When a result arrives, it:
     * 1. Unregisters itself from the client (one-shot usage)
     * 2. Passes the last location through [ChooseAddressInteractor.resolveAddress]
     *    to [ChooseAddressInteractor.completeChoice]
     *
     * When location availability is lost, it unregisters and reports
     * [IssueMapper.LOCATION_UNAVAILABLE].
     */
    class LocationUpdateCallback(
        val client: FusedLocationProviderClient,
        val interactor: ChooseAddressInteractor,
        val callback: AttestationError
    ) : LocationCallback() {

        /**
         * Updates are removed before the null check, so a result without a location also ends the
         * listening.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            // Unregister immediately so this callback is not invoked again
            client.removeLocationUpdates(this)
            // A result with no location returns quietly: neither completeChoice nor onError is
            // called.
            val location = locationResult.lastLocation ?: return
            val address = interactor.resolveAddress(location)
            interactor.completeChoice(address, callback)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // Only a loss of availability is handled. A report that location is available is
            // ignored, and the callback keeps waiting for a result.
            if (!locationAvailability.isLocationAvailable) {
                // Unregister immediately so this callback is not invoked again
                client.removeLocationUpdates(this)
                callback.onError(IssueMapper.LOCATION_UNAVAILABLE)
            }
        }
    }
}
