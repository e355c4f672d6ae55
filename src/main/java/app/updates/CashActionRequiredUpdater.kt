/*
 * Decides which cash-related prompt, if any, to show from a pair of prescriptions and orders, and
 * reports it through the callback on every emission. Only prescriptions kept by
 * filterCashPrescriptions are considered. Orders are used only to find which of those
 * prescriptions have a matching order that isCashCancelled accepts.
 */
package app.updates

import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.prescription.Prescription
import app.refill.filterCashPrescriptions
import kotlinx.coroutines.flow.FlowCollector

class CashActionRequiredUpdater(
    private val updateCashActionRequiredStatus: (CashActionStatus) -> Unit,
) : FlowCollector<Pair<List<Prescription>, List<Order>>> {

    override suspend fun emit(value: Pair<List<Prescription>, List<Order>>) = update(value)

    private fun update(result: Pair<List<Prescription>, List<Order>>) {
        val prescriptions = result.first.filterCashPrescriptions()
        val orders = result.second

        // Cash prescriptions that have a matching cash order in cancelled state
        val completedCash = prescriptions.filter { prescription ->
            orders.any { order ->
                order.rxNumber == prescription.rxNumber &&
                        order.pharmacyNumber == prescription.pharmacyNumber &&
                        order.isCashCancelled()
            }
        }
        // The number of prescriptions decides the branch. completedCash counts prescriptions, not
        // orders, so several matching cancelled orders for one prescription still count once. A
        // match needs both rxNumber and pharmacyNumber to be equal.
        val action =
            when {
                prescriptions.isEmpty() -> {
                    CashActionStatus.NoActionRequired
                }

                // With several prescriptions, every one must be matched; for 3 cash prescriptions
                // with 2 matched, the result is MultiplePrescriptionsNotCovered.
                prescriptions.size > 1 -> {
                    if (completedCash.size == prescriptions.size) {
                        CashActionStatus.AllOrdersCancelled
                    } else {
                        CashActionStatus.MultiplePrescriptionsNotCovered
                    }
                }

                else -> {
                    // Reached only with exactly one prescription, so single() cannot throw here.
                    val prescription = prescriptions.single()

                    if (completedCash.size == 1) {
                        CashActionStatus.SingleOrderCancelled(prescription)
                    } else {
                        CashActionStatus.SinglePrescriptionNotCovered(prescription)
                    }
                }
            }

        updateCashActionRequiredStatus(action)
    }

    sealed interface CashActionStatus {
        data object NoActionRequired : CashActionStatus
        data class SinglePrescriptionNotCovered(val prescription: Prescription) : CashActionStatus
        data object MultiplePrescriptionsNotCovered : CashActionStatus
        data class SingleOrderCancelled(val prescription: Prescription) : CashActionStatus
        data object AllOrdersCancelled : CashActionStatus
    }
}
