package app.cart.review

import com.fentero.core.data.local.refill.PaymentMethod

/** The payment method terms dialog's interactor: the type whose terms are shown. */
class PaymentMethodInfo(
    private val paymentMethodType: PaymentMethod.PaymentMethodType,
) : PaymentTypeProvider {
    override fun getSelectedPaymentMethodType(): PaymentMethod.PaymentMethodType = paymentMethodType
}
