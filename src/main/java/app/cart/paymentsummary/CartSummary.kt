/*
 * Read-only summary values. Each amount and the shipping method may be null, while isPrepaid
 * always has a value.
 */
package app.cart.paymentsummary

import com.fentero.core.data.local.refill.ShippingMethod
import java.math.BigDecimal

interface CartSummary {
    val total: BigDecimal?
    val shippingFee: BigDecimal?
    val tax: BigDecimal?
    val shippingMethod: ShippingMethod?
    val isPrepaid: Boolean
    /**
     * Raw list; CartSummaryPresenter casts every element to CartReviewItem.
     */
    val cartItems: List<*>
    val promotions: List<*>
}
