package refill;

import app.cart.review.OrderFailureBasePresenter;
import com.fentero.patient.ui.refill.DeliverySchedulingErrorDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for DeliverySchedulingErrorDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DeliverySchedulingErrorDialogFragmentInjector {

    private DeliverySchedulingErrorDialogFragmentInjector() {
    }

    public static void injectPresenter(DeliverySchedulingErrorDialogFragment target, OrderFailureBasePresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(DeliverySchedulingErrorDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
