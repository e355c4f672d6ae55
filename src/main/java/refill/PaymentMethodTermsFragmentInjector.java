package refill;

import app.cart.review.BaseSchedulingPresenter;
import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for PaymentMethodTermsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PaymentMethodTermsFragmentInjector {

    private PaymentMethodTermsFragmentInjector() {
    }

    public static void injectPresenter(PaymentMethodTermsFragment target, BaseSchedulingPresenter value) {
        target.presenter = value;
    }

    public static void injectHelper(PaymentMethodTermsFragment target, Navigator2 value) {
        target.helper = value;
    }
}
