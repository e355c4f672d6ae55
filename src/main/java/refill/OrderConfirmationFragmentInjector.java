package refill;

import app.analytics.FeatureFlags;
import app.cart.review.BaseInteractorPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.OrderConfirmationFragment;
import dagger.Lazy;

/**
 * Members injector for OrderConfirmationFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OrderConfirmationFragmentInjector {

    private OrderConfirmationFragmentInjector() {
    }

    public static void injectDialogManager(OrderConfirmationFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(OrderConfirmationFragment target, BaseInteractorPresenter value) {
        target.presenter = value;
    }

    public static void injectViewModelFactory(OrderConfirmationFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectFeatureFlags(OrderConfirmationFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
