/*
 * Adapts a prescription repository and an add-to-cart use case to the AutoRefillHost contract the
 * presenter calls. State, the busy flag, reload and reset all go to the repository. The refill
 * call sends the prescription's rx number to the cart use case.
 */
package app.bottomsheet

import app.callbacks.ResultCallback
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.navigation3.Observable
import com.fentero.core.data.local.prescription.Prescription

class PrescriptionInteractorImpl(
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    private val addPrescriptionToCartUseCase: CartAddRxUseCase
) : AutoRefillHost {
    /**
     * Kept in memory only; clearSelection resets the repository state and leaves this field
     * unchanged.
     */
    private var selectedPrescription: Prescription? = null

    override fun getState(): Observable = getPrescriptionsUseCase
    override fun isRefilling() = getPrescriptionsUseCase.isBusy

    override fun showRefillDialog(
        prescription: Prescription, serviceCallback: ResultCallback<Any?>
    ) = addPrescriptionToCartUseCase.addRxToCart(prescription.rxNumber, true, serviceCallback.mapValue { it })

    override fun refresh() = getPrescriptionsUseCase.reloadData()

    override fun getPrescription() = selectedPrescription

    override fun selectPrescription(prescription: Prescription?) {
        selectedPrescription = prescription
    }

    override fun clearSelection() = getPrescriptionsUseCase.resetState()
}
