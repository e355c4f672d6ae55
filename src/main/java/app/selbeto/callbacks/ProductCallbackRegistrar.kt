/*
 * Passes the caller's callback to enqueue on the request from the service's fetchOrders; the
 * registrar keeps no state and returns nothing.
 */
package app.selbeto.callbacks

import app.callbacks.ResultCallback
import app.remote.api.PharmacyService
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails

class ProductCallbackRegistrar(
    private val patientService: PharmacyService,
) {
    fun registerCallback(callback: ResultCallback<CovidTestKitsAvailabilityDetails?>) {
        patientService.fetchOrders()
            .enqueue(callback)
    }
}
