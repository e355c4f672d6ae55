package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.io.IOException

/**
 * The device's location as a postal address: one location fix, turned into an [Address] by the
 * platform geocoder and handed to an [AttestationError] callback.
 */
class ChooseAddressInteractor(private val context: Context) {

    /** Receives the address of one location request, or why there is none. */
    interface AttestationError {
        fun onSuccess(address: Address)
        fun onError(error: IssueMapper)
    }

    /** Why a location request gave no address. */
    enum class IssueMapper {
        LOCATION_NOT_ENABLED,
        LOCATION_UNAVAILABLE
    }

    /** True when the app may read the device's location (fine or coarse). */
    fun hasAddress(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Asks for one location fix. Without permission or with location turned off the callback gets
     * [IssueMapper.LOCATION_NOT_ENABLED] at once.
     */
    @SuppressLint("MissingPermission")
    fun registerListener(callback: AttestationError) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (!hasAddress() || locationManager == null ||
            !LocationManagerCompat.isLocationEnabled(locationManager)
        ) {
            callback.onError(IssueMapper.LOCATION_NOT_ENABLED)
            return
        }
        val client = LocationServices.getFusedLocationProviderClient(context)
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 0L)
            .setMaxUpdates(1)
            .build()
        client.requestLocationUpdates(
            request,
            LocationUpdateCallback(client, this, callback),
            Looper.getMainLooper()
        )
    }

    /** The first address the geocoder gives for [location], or null when it gives none. */
    @Suppress("DEPRECATION")
    fun resolveAddress(location: Location): Address? =
        try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }

    /** Hands [address] to [callback], or [IssueMapper.LOCATION_UNAVAILABLE] when there is none. */
    fun completeChoice(address: Address?, callback: AttestationError) {
        if (address != null) {
            callback.onSuccess(address)
        } else {
            callback.onError(IssueMapper.LOCATION_UNAVAILABLE)
        }
    }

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
            Thread {
                val address = interactor.resolveAddress(location)
                Handler(Looper.getMainLooper()).post { interactor.completeChoice(address, callback) }
            }.start()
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
