/*
 * Checks how the order list's filter chips decide whether an Order passes: status chips by the
 * order's status, period chips by its placed date counted back from today, and person chips by the
 * order's person number. The order helper builds an Order in which only status, placed date and
 * person number vary and every other field is fixed. The person test also checks the chip list
 * that createFilters builds from members and the enabled state after toggle.
 */
package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class OrderFilterTest {

    /**
     * Defaults place the order today for person P1, so each test changes only the field its chip
     * reads.
     */
    private fun order(status: OrderStatus.Status, placed: LocalDate = LocalDate.now(), person: String = "P1") = Order(
        rxNumber = "1", displayableRxNumber = null, invoiceNumber = null, pharmacyNumber = "9",
        pharmacyName = null, personNumber = person, drugName = "Drug", drugStrength = "10 mg",
        isSpecialty = false, placedDate = placed,
        orderStatus = OrderStatus(status, null, null, OrderStatus.ActionRequired.NONE, null, OrderStatus.OpenProtocol.NONE),
        isCancelable = true, isShippingAddressChangeable = false, isShippingMethodChangeable = false,
        isProcessingDateChangeable = false, isCashFill = false
    )

    @Test
    fun statusChipsMatchTheirOrderStatus() {
        assertTrue(OrderFilter.StatusFilter.Placed(true).matches(order(OrderStatus.Status.RECEIVED)))
        assertTrue(OrderFilter.StatusFilter.Canceled(true).matches(order(OrderStatus.Status.CANCELLED)))
        // A Shipped chip rejects a DELIVERED order, so the filter keeps shipped and delivered
        // apart.
        assertFalse(OrderFilter.StatusFilter.Shipped(true).matches(order(OrderStatus.Status.DELIVERED)))
        // All accepts even a STOPPED order.
        assertTrue(OrderFilter.StatusFilter.All(true).matches(order(OrderStatus.Status.STOPPED)))
    }

    @Test
    fun periodChipsCutOffByPlacedDate() {
        val today = LocalDate.now()
        // The ninety-day cut-off is inclusive: an order placed exactly 90 days ago passes and one
        // placed 91 days ago does not.
        assertTrue(OrderFilter.PeriodFilter.LastNinetyDays(true).matches(order(OrderStatus.Status.SHIPPED, today.minusDays(90))))
        assertFalse(OrderFilter.PeriodFilter.LastNinetyDays(true).matches(order(OrderStatus.Status.SHIPPED, today.minusDays(91))))
        // 200 days back lies inside twelve months, while seven months back falls outside the
        // six-month window.
        assertTrue(OrderFilter.PeriodFilter.LastTwelveMonths(true).matches(order(OrderStatus.Status.SHIPPED, today.minusDays(200))))
        assertFalse(OrderFilter.PeriodFilter.LastSixMonths(true).matches(order(OrderStatus.Status.SHIPPED, today.minusMonths(7))))
    }

    @Test
    fun personChipsStartWithAllSelectedAndMatchByPersonNumber() {
        val member = Member(PersonName("Ann", "Lee"), PersonName("Ann", "Lee"), "P2",
            LocalDate.of(1980, 1, 1), newRxEligible = true, priceAMedicationEligible = true)
        // For one member, createFilters gives an enabled All chip first, then a disabled Person
        // chip for that member.
        val filters = OrderFilter.PersonFilter.createFilters(listOf(member))

        assertEquals(listOf(OrderFilter.PersonFilter.All(true), OrderFilter.PersonFilter.Person(member, false)), filters)
        // Person matches when the order's personNumber equals the member's, here P2 against P2 and
        // P1.
        assertTrue(filters[1].matches(order(OrderStatus.Status.SHIPPED, person = "P2")))
        assertFalse(filters[1].matches(order(OrderStatus.Status.SHIPPED, person = "P1")))
        // the chip state that the chip row reads
        assertTrue(filters[1].toggle().isEnabled())
        // Toggling flips a chip's enabled state: the disabled person chip becomes enabled and the
        // enabled All chip becomes disabled.
        assertFalse(filters[0].toggle().isEnabled())
    }
}
