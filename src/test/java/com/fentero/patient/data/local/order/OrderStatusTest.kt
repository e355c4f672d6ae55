/*
 * Tests OrderStatus under Robolectric, which supplies a working Parcel and resources on the JVM.
 * roundTrip writes a status into a pooled Parcel, rewinds it and rebuilds the status through
 * CREATOR. The assertions compare with equals, so they rely on equality covering every constructor
 * field.
 */
package com.fentero.patient.data.local.order

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {

    private fun roundTrip(status: OrderStatus): OrderStatus {
        val parcel = Parcel.obtain()
        try {
            status.writeToParcel(parcel, 0)
            // Without rewinding, createFromParcel would start reading at the end of what was just
            // written.
            parcel.setDataPosition(0)
            return OrderStatus.CREATOR.createFromParcel(parcel)
        } finally {
            // Recycling in finally returns the Parcel to its pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun parcelRoundTripKeepsAbsentAndPresentOptionalFields() {
        // All four nullable fields are null here, and all are set in full, so both the absent and
        // present branches of writing and reading run.
        val bare = OrderStatus(OrderStatus.Status.SHIPPED, null, null, OrderStatus.ActionRequired.NONE, null, null)
        assertEquals(bare, roundTrip(bare))

        val full = OrderStatus(
            OrderStatus.Status.ACTION_REQUIRED, "Billing issue", "Pay your balance",
            OrderStatus.ActionRequired.BILLING_ISSUE,
            BillingIssueAccountBalance(BigDecimal("12.50"), BigDecimal("40.00")),
            OrderStatus.OpenProtocol.PAST_DUE_BALANCE,
        )
        assertEquals(full, roundTrip(full))
    }

    @Test
    fun checkInvoiceSharesTheInProcessLabelAndUnknownSaysUpdating() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(
            OrderStatus.Status.IN_PROCESS.getDisplayName(context),
            OrderStatus.Status.CHECK_INVOICE.getDisplayName(context),
        )
        // Compared with a literal English string, so this depends on the default-locale resources.
        assertEquals("Updating status", OrderStatus.Status.UNKNOWN.getDisplayName(context))
    }
}
