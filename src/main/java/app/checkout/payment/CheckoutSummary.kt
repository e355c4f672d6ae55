/*
 * Immutable snapshot of checkout values that serves them to the payment presenter through
 * PaymentInteractor. Only the total is computed; every other getter returns its constructor value
 * unchanged.
 */
package app.checkout.payment

import app.ui.text.addNullable
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import java.math.BigDecimal

class CheckoutSummary(
  private val prescriptionCartItems: List<CartReviewItem>,
  private val shippingMethod: ShippingMethod?,
  private val paymentMethod: PaymentMethod?,
  private val discount: BigDecimal?,
  private val eligible: Boolean,
  private val subtotal: BigDecimal?,
  private val tax: BigDecimal?
) : PaymentInteractor {

  override fun getPrescriptionCartItems() = prescriptionCartItems

  fun getShippingMethod() = shippingMethod

  override fun getPaymentMethod() = paymentMethod

  fun getDiscount() = discount

  override fun isEligible() = eligible

  fun getSubtotal() = subtotal

  override fun getTax() = tax

  /**
   * Returns null whenever subtotal is null, whatever the discount or shipping. Otherwise it
   * combines the subtotal with the discount and then with the shipping charge, both through
   * addNullable. Tax is exposed separately and is not part of this sum.
   */
  override fun getTotal() =
    (getSubtotal()?.let { subtotal ->
      subtotal.addNullable(getDiscount())
    })
      ?.let { subtotalWithDiscount ->
        subtotalWithDiscount.addNullable(getShippingMethod()?.charge)
      }
}
