/*
 * Feeds CashActionRequiredUpdater a pair of prescriptions and orders and records the
 * CashActionStatus it emits. cash builds a prescription whose only coverage is cash.
 * cancelledCashOrder builds a cancelled, cash-eligible order whose first two fields are the given
 * rx, so a cash prescription and its order share that value. The cases cover no cash
 * prescriptions, one cash prescription and several.
 */
package app.updates

import app.prescription.PrescriptionFiltersTest.Companion.prescription
import app.updates.CashActionRequiredUpdater.CashActionStatus
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.prescription.ActionableInfo
import com.fentero.core.data.local.prescription.ActionableType
import com.fentero.core.data.local.prescription.CoverageOptions
import com.fentero.core.data.local.prescription.PrescriptionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDate

/**
 * The home dashboard's cash-prescription notice: which status a list of prescriptions and
 * orders gives.
 */
class CashActionRequiredUpdaterTest {

    /**
     * emit suspends, so runBlocking waits for it; the !! fails if the updater never called back.
     */
    private fun status(prescriptions: List<com.fentero.core.data.local.prescription.Prescription>, orders: List<Order>): CashActionStatus {
        var result: CashActionStatus? = null
        runBlocking { CashActionRequiredUpdater { result = it }.emit(prescriptions to orders) }
        return result!!
    }

    private fun cash(rx: String) = prescription(
        ActionableInfo(ActionableType.REFILL, listOf(CoverageOptions.CASH), false, BigDecimal("12.00"), null),
        type = PrescriptionType.MAIL_CASH, rxNumber = rx
    )

    /**
     * isCashFill is false and isCashEligible is true; the status is CANCELLED with the first
     * ActionRequired value.
     */
    private fun cancelledCashOrder(rx: String) = Order(
        rx, rx, null, "1", null, "01", null, "Drug", "10 mg", false, LocalDate.of(2024, 1, 1),
        OrderStatus(OrderStatus.Status.CANCELLED, null, null, OrderStatus.ActionRequired.values().first(), null, null),
        false, false, false, false, isCashFill = false, isCashEligible = true
    )

    @Test
    fun noCashPrescriptionsNeedNoAction() {
        // The only prescription is not a cash one, so the cancelled order does not count.
        assertEquals(CashActionStatus.NoActionRequired, status(listOf(prescription()), listOf(cancelledCashOrder("1234567"))))
    }

    @Test
    fun aSingleCashPrescriptionIsNotCoveredUntilItsCashOrderIsCancelled() {
        val rx = cash("1")
        assertEquals(CashActionStatus.SinglePrescriptionNotCovered(rx), status(listOf(rx), emptyList()))
        // With a cancelled order for its rx, the same prescription moves to SingleOrderCancelled,
        // which carries that prescription.
        assertEquals(CashActionStatus.SingleOrderCancelled(rx), status(listOf(rx), listOf(cancelledCashOrder("1"))))
    }

    @Test
    fun severalCashPrescriptionsAreAllCancelledOnlyWhenEachHasACancelledOrder() {
        val list = listOf(cash("1"), cash("2"))
        // Only rx 1 has a cancelled order, so with two cash prescriptions the status stays not
        // covered.
        assertEquals(CashActionStatus.MultiplePrescriptionsNotCovered, status(list, listOf(cancelledCashOrder("1"))))
        // Rx 2 has two cancelled orders, and the result is still AllOrdersCancelled once each
        // prescription has at least one.
        assertEquals(CashActionStatus.AllOrdersCancelled,
            status(list, listOf(cancelledCashOrder("1"), cancelledCashOrder("2"), cancelledCashOrder("2"))))
    }
}
