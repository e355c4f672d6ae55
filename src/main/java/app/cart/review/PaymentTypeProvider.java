/*
 * Reports the type of the currently selected payment method.
 */
package app.cart.review;

import com.fentero.core.data.local.refill.PaymentMethod;

public interface PaymentTypeProvider {
    PaymentMethod.PaymentMethodType getSelectedPaymentMethodType();
}
