/*
 * Adapts the prescription cart repository to the prescriptions contract: the repository itself
 * serves as the observable state, and each operation forwards to a single repository call.
 */
package prescription.refill

import app.cart.usecase.PrescriptionCartRepository
import app.navigation3.Observable
import app.refill.filterTransferableWithOpportunity
import com.fentero.core.data.local.prescription.Prescription

class PrescriptionsInteractor(private val getPrescriptionsUseCase: PrescriptionCartRepository) : PrescriptionsContract {

    override val state: Observable = getPrescriptionsUseCase

    override val prescriptions: List<Prescription>
        get() {
            // Read again on each access; a null repository list becomes empty, otherwise only
            // transferable prescriptions with an opportunity are kept.
            return getPrescriptionsUseCase.prescriptionsWithCartItems?.filterTransferableWithOpportunity()
                ?: emptyList()
        }

    /**
     * Returns the repository's busy flag, which callers use to decide whether to show loading.
     */
    override fun hasPrescriptions(): Boolean {
        return getPrescriptionsUseCase.isBusy
    }

    /**
     * reset maps to loadInitialData and loadPrescriptions to resetState, so callers must choose by
     * the repository call they need.
     */
    override fun reset() {
        getPrescriptionsUseCase.loadInitialData()
    }

    override fun refreshPrescriptions() {
        getPrescriptionsUseCase.reloadData()
    }

    override fun loadPrescriptions() {
        getPrescriptionsUseCase.resetState()
    }
}
