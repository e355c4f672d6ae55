/*
 * Writes a Navigator2 into the helper field and a BaseSchedulingPresenter into the presenter field
 * of PaymentMethodTermsFragment. Each is a plain assignment that replaces any prior value.
 */
package app.cart.review;

import app.navigation4.Navigator2;

import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;

public abstract class PaymentMethodTermsInjector {

    public static void injectAnalytics(PaymentMethodTermsFragment paymentConfirmDialog, Navigator2 refillOrderAnalytics) {
        paymentConfirmDialog.helper = refillOrderAnalytics;
    }
    public static void injectRepository(PaymentMethodTermsFragment paymentConfirmDialog, BaseSchedulingPresenter baseCheckoutHelper) {
        paymentConfirmDialog.presenter = baseCheckoutHelper;
    }
}
