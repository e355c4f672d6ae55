/*
 * Routes every refill entry point to one of two paths: specialty medications go to the SSO token
 * presenter, all others to the view's standard refill.
 */
package app.valvarex.refill

import com.fentero.core.data.local.prescription.Prescription

class RefillDispatcher(
    private val view: RefillDispatchView,
    private val valvarexRefillHandler: SsoTokenPresenter
) {

    fun onRefillTapped(prescription: Prescription) {
        routeRefill(prescription)
    }

    fun onRefillRequested(prescription: Prescription) {
        routeRefill(prescription)
    }

    fun onRefillConfirmed(prescription: Prescription) {
        routeRefill(prescription)
    }

    private fun routeRefill(prescription: Prescription) {
        // Only the drug's specialty flag picks the path, so tapped, requested and confirmed
        // refills all behave the same.
        when (prescription.drug.isSpecialtyMedication) {
            true -> valvarexRefillHandler.requestSsoRefill(prescription)
            false -> view.showStandardRefill()
        }
    }

    interface RefillDispatchView {
        fun showStandardRefill()
    }
}
