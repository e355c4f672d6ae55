/*
 * Checks which orders OrderFilter.filter keeps for a query. Case is ignored across the rx number,
 * drug name, person name, invoice number and status text, and an empty query keeps every order in
 * input order. The filter is built on the Robolectric application, hence the runner.
 */
package app.common

import org.robolectric.RuntimeEnvironment
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.prescription.PersonName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OrderFilterTest {

    /**
     * Only the rx number, drug name, status, person name and invoice vary; the date, pharmacy and
     * flags are fixed, so matches come from the varied fields.
     */
    private fun order(rx: String, drug: String, status: OrderStatus.Status, name: PersonName? = null, invoice: String? = null) = Order(
        rxNumber = rx, displayableRxNumber = null, invoiceNumber = invoice, pharmacyNumber = "1",
        pharmacyName = null, personNumber = "P1", personName = name, drugName = drug, drugStrength = "10 MG",
        isSpecialty = false, placedDate = LocalDate.of(2024, 1, 2),
        orderStatus = OrderStatus(status, null, null, OrderStatus.ActionRequired.NONE, null, null),
        isCancelable = false, isShippingAddressChangeable = false, isShippingMethodChangeable = false,
        isProcessingDateChangeable = false, isCashFill = false
    )

    private val shipped = order("111", "Lisinopril", OrderStatus.Status.SHIPPED, PersonName("Ann", "Lee"))
    private val processing = order("222", "Metformin", OrderStatus.Status.IN_PROCESS, invoice = "INV9")
    /**
     * A CHECK_INVOICE order, which the second test expects to match the query "processing".
     */
    private val invoice = order("333", "Atorvastatin", OrderStatus.Status.CHECK_INVOICE)
    private val filter = OrderFilter(RuntimeEnvironment.getApplication())

    @Test
    fun matchesFieldsIgnoringCaseAndEmptyMatchesAll() {
        val orders = listOf(shipped, processing, invoice)
        // An empty query returns the same list, in the same order.
        assertEquals(orders, filter.filter(orders, ""))
        // A lowercase prefix of Lisinopril finds the shipped order, so matching is by substring
        // and ignores case.
        assertEquals(listOf(shipped), filter.filter(orders, "lisino"))
        // Matches the person's last name, which only the shipped order has.
        assertEquals(listOf(shipped), filter.filter(orders, "LEE"))
        // Matches the invoice number, which only the processing order has.
        assertEquals(listOf(processing), filter.filter(orders, "inv9"))
        // Matches the rx number of the CHECK_INVOICE order.
        assertEquals(listOf(invoice), filter.filter(orders, "333"))
    }

    @Test
    fun statusTextIsSearchedAndCheckInvoiceReadsAsProcessing() {
        val orders = listOf(shipped, processing, invoice)
        assertEquals(listOf(shipped), filter.filter(orders, "shipped"))
        // "processing" matches both the IN_PROCESS and the CHECK_INVOICE order, kept in input
        // order.
        assertEquals(listOf(processing, invoice), filter.filter(orders, "processing"))
    }
}
