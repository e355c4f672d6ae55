package orders;

import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;
import app.navigation4.Navigator2;
import orders.ui.ApprovePaymentViewModel;

/**
 * Members injector for ApprovePaymentSuccessDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ApprovePaymentSuccessDialogFragmentInjector {

    private ApprovePaymentSuccessDialogFragmentInjector() {
    }

    public static void injectPresenter(ApprovePaymentSuccessDialogFragment target, ApprovePaymentViewModel value) {
        target.presenter = value;
    }

    public static void injectNavigator(ApprovePaymentSuccessDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
