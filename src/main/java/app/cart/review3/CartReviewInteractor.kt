/*
 * Read-only view of one cart item for its review row: the item, its optional rebate amount and
 * rebate eligibility, its refill and renewal flags, its shipping method and a support phone
 * number.
 */
package app.cart.review3

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.ShippingMethod
import java.math.BigDecimal

/** What a cart review row reads about its item (CartReviewInfo). */
interface CartReviewInteractor {
    val cartReviewItem: CartReviewItem
    val smartShareRebateAmount: BigDecimal?
    val isFirstRefill: Boolean
    val isRenewalDue: Boolean
    val customerServiceNumber: String
    fun getShippingMethod(): ShippingMethod
    val isAutoRefillEligible: Boolean
    val isSmartShareRebateEligible: Boolean
}
