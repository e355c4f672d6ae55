/*
 * Checks CheckoutSummary.getTotal: the total is subtotal plus discount plus shipping, tax is left
 * out, a missing discount or shipping counts as zero, and a missing subtotal gives no total.
 */
package app.checkout.payment

import app.cart.paymentsummary.CartItems.item
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class CheckoutSummaryTest {

    /**
     * Every summary holds one 10.00 item; subtotal, discount and tax are parsed from strings, with
     * tax defaulting to 1.00 so that leaving it out of the total is visible.
     */
    private fun summary(subtotal: String?, discount: String?, shipping: ShippingMethod?, tax: String? = "1.00") =
        CheckoutSummary(listOf(item("1", "10.00")), shipping, null, discount?.let(::BigDecimal), true,
            subtotal?.let(::BigDecimal), tax?.let(::BigDecimal))

    @Test
    fun totalIsSubtotalPlusDiscountPlusShippingWithoutTax() {
        // 20.00 + (-5.00) + 15.00 = 30.00; the 1.00 tax is not added.
        val total = summary("20.00", "-5.00", ShippingMethod(ShippingType.ONE_DAY, BigDecimal("15.00"))).getTotal()
        assertEquals(BigDecimal("30.00"), total)
    }

    @Test
    fun missingPartsCountAsZeroButAMissingSubtotalGivesNoTotal() {
        // With no discount and no shipping, the total is the 20.00 subtotal alone.
        assertEquals(BigDecimal("20.00"), summary("20.00", null, null).getTotal())
        // A null subtotal gives a null total even when a discount and the fallback shipping are
        // present.
        assertNull(summary(null, "-5.00", ShippingMethod.FALLBACK).getTotal())
    }
}
