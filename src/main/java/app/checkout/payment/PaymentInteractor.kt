package app.checkout.payment

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.PaymentMethod
import java.math.BigDecimal

/**
 * What the checkout payment step reads from the cart: its items, the chosen payment method,
 * eligibility, tax and total.
 */
interface PaymentInteractor {
  fun getPrescriptionCartItems(): List<CartReviewItem>
  fun getPaymentMethod(): PaymentMethod?
  fun isEligible(): Boolean
  fun getTax(): BigDecimal?
  fun getTotal(): BigDecimal?
}
