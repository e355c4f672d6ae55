/*
 * A snapshot of one cart review that answers the CartState checks from its own fields. The full
 * consistency check across items, shipping and total is handed to CartCalculator.
 */
package app.refill.cart

import app.cart.CartCalculator
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import java.math.BigDecimal

internal class CartReviewState(
    override val totalItemCount: Int,
    override val prescriptionCartItemList: List<CartReviewItem>,
    override val nonPrescriptionCartItemList: List<OtcCartItemDetails>,
    override val paymentMethod: PaymentMethod?,
    override val shippingMethod: ShippingMethod?,
    val total: BigDecimal?,
    private val checkoutAllowed: Boolean
) : CartState {

    override fun isCheckoutAllowed() = checkoutAllowed
    /**
     * A missing payment method or credit card counts as not expired.
     */
    override fun hasExpiredCreditCard() = paymentMethod?.creditCard?.hasExpired ?: false
    /**
     * Only an explicit false fails this check: a null isValid counts as valid, and an empty list
     * passes.
     */
    override fun areAllItemsValid(): Boolean{
        return prescriptionCartItemList.all { it.cartItemDetails.isValid != false }
    }

    override fun matchesState(): Boolean {
        // Non-prescription items are checked only here, never in areAllItemsValid.
        return CartCalculator.validateCart(prescriptionCartItemList, nonPrescriptionCartItemList, shippingMethod, total)
    }
}
