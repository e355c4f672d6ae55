package payments;

import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment;
import app.navigation4.Navigator2;
import payment.BasePaymentPresenter;

/**
 * Members injector for PaymentConfirmationDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PaymentConfirmationDialogFragmentInjector {

    private PaymentConfirmationDialogFragmentInjector() {
    }

    public static void injectPresenter(PaymentConfirmationDialogFragment target, BasePaymentPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(PaymentConfirmationDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
