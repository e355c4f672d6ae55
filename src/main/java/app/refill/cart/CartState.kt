package app.refill.cart

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartItemDetails

/**
 * The cart as the footer shows it: item lists, payment and shipping method, and the checks that
 * decide whether the order can be placed.
 */
internal interface CartState {
    val totalItemCount: Int
    val prescriptionCartItemList: List<CartReviewItem>
    val nonPrescriptionCartItemList: List<OtcCartItemDetails>
    val paymentMethod: PaymentMethod?
    val shippingMethod: ShippingMethod?

    fun isCheckoutAllowed(): Boolean
    fun hasExpiredCreditCard(): Boolean
    fun areAllItemsValid(): Boolean
    fun matchesState(): Boolean
}
