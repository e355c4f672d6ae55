package payments;

import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import dagger.Lazy;
import payment.PaymentPresenter;

/**
 * Members injector for ChoosePaymentAmountFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChoosePaymentAmountFragment_MembersInjector {

    private ChoosePaymentAmountFragment_MembersInjector() {
    }

    public static void injectPresenter(ChoosePaymentAmountFragment target, PaymentPresenter value) {
        target.presenter = value;
    }

    /**
     * Fills lazyAppBarHelper.
     */
    public static void injectContext(ChoosePaymentAmountFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(ChoosePaymentAmountFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ChoosePaymentAmountFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
