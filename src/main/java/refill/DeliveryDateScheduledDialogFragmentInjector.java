package refill;

import app.cart.review.BaseCheckoutPresenter;
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for DeliveryDateScheduledDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DeliveryDateScheduledDialogFragmentInjector {

    private DeliveryDateScheduledDialogFragmentInjector() {
    }

    public static void injectPresenter(DeliveryDateScheduledDialogFragment target, BaseCheckoutPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(DeliveryDateScheduledDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
