package app.cart

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import java.math.BigDecimal

/**
 * Cart sums worked out from the items' own prices and the shipping charge. The lists take
 * prescription items (CartReviewItem) and over-the-counter items (OtcCartItemDetails); other
 * elements carry no price.
 */
object CartCalculator {

    private fun priceOf(item: Any?): BigDecimal? = when (item) {
        is CartReviewItem -> item.cartItemDetails.price
        is OtcCartItemDetails -> item.itemPrice
        else -> null
    }

    /**
     * The items' prices plus the shipping charge, or [total] when no item carries a price.
     */
    fun calculateTotal(items: List<*>, otherItems: List<*>, shippingMethod: ShippingMethod?, total: BigDecimal?): BigDecimal? {
        val prices = (items + otherItems).mapNotNull { priceOf(it) }
        if (prices.isEmpty()) return total
        return prices.fold(shippingMethod?.charge ?: BigDecimal.ZERO, BigDecimal::add)
    }

    /**
     * True when [total] agrees with the items and shipping, or when there is nothing to compare.
     */
    fun validateCart(items: List<*>, otherItems: List<*>, shippingMethod: ShippingMethod?, total: BigDecimal?): Boolean {
        if (total == null) return true
        val calculated = calculateTotal(items, otherItems, shippingMethod, total) ?: return true
        return calculated.compareTo(total) == 0
    }

    /**
     * The discount on the items: no prescription or over-the-counter item carries one, so it is zero.
     */
    fun calculateDiscount(items: List<*>, otherItems: List<*>): BigDecimal = BigDecimal.ZERO
}
