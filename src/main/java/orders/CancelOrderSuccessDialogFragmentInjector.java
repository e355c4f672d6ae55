package orders;

import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;
import app.navigation4.Navigator2;
import orders.ui.InteractorPresenter;

/**
 * Members injector for CancelOrderSuccessDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CancelOrderSuccessDialogFragmentInjector {

    private CancelOrderSuccessDialogFragmentInjector() {
    }

    public static void injectPresenter(CancelOrderSuccessDialogFragment target, InteractorPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(CancelOrderSuccessDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
