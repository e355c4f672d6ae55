/*
 * Requests prescription details by enqueuing the service's linkAccount call for the given rx and
 * pharmacy numbers; the outcome reaches the caller's callback.
 */
package app.prescriptions

import app.callbacks.ResultCallback
import app.remote.api.PharmacyService

class PrescriptionRepository(private val service: PharmacyService) {

    fun fetchPrescriptionDetails(
        rxNumber: String,
        pharmacyNumber: String,
        callback: ResultCallback<Any?>,
    ) {
        service.linkAccount(rxNumber, pharmacyNumber).enqueue(callback)
    }

}
