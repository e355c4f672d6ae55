/*
 * Checks that Order.from takes cancel eligibility and status from an OrderResponse and takes the
 * person name from the member's preferredName. It also checks that an Order written to a Parcel
 * reads back equal. Both tests build their input through the response helper, so only the
 * cancelable flag and the status change between cases. The Robolectric runner supplies a working
 * Parcel on the JVM.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.order.OrderResponse
import com.fentero.core.data.remote.order.OrderStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OrderTest {

    /**
     * Shared member fixture. Its preferredName is the value Order.from is expected to copy into
     * personName.
     */
    private val member = Member(PersonName("Ann", "Lee"), PersonName("Annie", "Lee"), "P1",
        LocalDate.of(1980, 1, 1), newRxEligible = true, priceAMedicationEligible = true)

    /**
     * Every field is fixed except cancelable and the status. The status block carries
     * ActionRequired.NONE and nulls elsewhere, so the two orders differ only where the assertions
     * look.
     */
    private fun response(cancelable: Boolean, status: OrderStatusResponse.Status) = OrderResponse(
        "1", "1", "INV1", "9", null, "P1", null, "Drug", "10 mg", false, LocalDate.of(2026, 1, 5),
        OrderStatusResponse(status, null, null, OrderStatusResponse.ActionRequired.NONE, null, null),
        cancelable, false, false, false, false
    )

    @Test
    fun cancelEligibilityAndStatusComeFromTheServerOrder() {
        val cancelable = Order.from(response(true, OrderStatusResponse.Status.SCHEDULED), member)
        val shipped = Order.from(response(false, OrderStatusResponse.Status.SHIPPED), member)

        assertTrue(cancelable.isCancelable)
        assertEquals(OrderStatus.Status.SCHEDULED, cancelable.orderStatus.status)
        assertFalse(shipped.isCancelable)
        assertEquals(OrderStatus.Status.SHIPPED, shipped.orderStatus.status)
        assertEquals(member.preferredName, cancelable.personName)
    }

    @Test
    fun orderSurvivesAParcelRoundTrip() {
        val order = Order.from(response(true, OrderStatusResponse.Status.SCHEDULED), member)
        val parcel = Parcel.obtain()
        order.writeToParcel(parcel, 0)
        // Reading starts at the current position, which is the end of the written data. Without
        // rewinding to 0, createFromParcel would read nothing useful.
        parcel.setDataPosition(0)

        // The check rests on Order's equality. A field that writeToParcel and CREATOR handle in a
        // different order or type shows up here as a mismatch.
        assertEquals(order, Order.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
