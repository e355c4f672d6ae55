/*
 * Checks how PaymentSummaryState splits a mixed cart. Prescriptions already enrolled in the
 * payment plan give the tax row, and the shipping row holds what is due now. With no enrolled
 * prescription, both rows are null.
 */
package app.cart.paymentsummary

import app.cart.paymentsummary.CartItems.item
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.OtcCartDrug
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.cart.CartItemDetails.PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED
import com.fentero.core.data.remote.cart.CartItemDetails.PrescriptionMedicarePaymentPlanStatus.OPTED_OUT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class PaymentSummaryStateTest {

    /**
     * Two-day shipping at 12.50, which is part of the 19.75 the first test expects.
     */
    private val twoDay = ShippingMethod(ShippingType.TWO_DAY, BigDecimal("12.50"))

    @Test
    fun enrolledPrescriptionsGoToThePlanAndTheRestPlusShippingIsDueNow() {
        val otc = OtcCartItemDetails("01", BigDecimal("4.00"), true, OtcCartDrug("Pain Reliever", "00450044901", "500 mg", "Tablet", 1, null))
        // Item 1 is enrolled at 10.00, item 2 is enrolled with no price, and item 3 has opted out
        // at 7.25.
        val state = PaymentSummaryState(
            listOf(item("1", "10.00", ALREADY_ENROLLED), item("2", null, ALREADY_ENROLLED), item("3", "7.25", OPTED_OUT)),
            listOf(otc), twoDay, BigDecimal("29.75"), isPrepaid = false
        )

        // 10.00 is the one priced enrolled item; the null-priced item 2 adds nothing.
        assertEquals(BigDecimal("10.00"), state.tax)
        // 19.75 equals the opted-out 7.25 plus the 12.50 shipping, and also the passed 29.75 less
        // the 10.00.
        assertEquals(BigDecimal("19.75"), state.shippingFee)
        // All three prescriptions stay in cartItems, including the one with no price.
        assertEquals(3, state.cartItems.size)
        assertEquals(listOf(otc), state.promotions)
    }

    @Test
    fun withoutEnrolledPrescriptionsTaxAndShippingRowsAreHidden() {
        // Only an opted-out item, so the expected result has no tax row and no shipping row, even
        // though an amount and a shipping method are given.
        val state = PaymentSummaryState(listOf(item("3", "7.25", OPTED_OUT)), emptyList(), twoDay, BigDecimal("19.75"), false)

        assertNull(state.tax)
        assertNull(state.shippingFee)
    }
}
