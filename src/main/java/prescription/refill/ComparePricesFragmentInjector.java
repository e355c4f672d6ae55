/*
 * Fills a ComparePricesFragment's injected fields, one static method per field, each a plain
 * assignment without checks. Several method names differ from the fields they write
 * (setCheckoutActions fills pricingFormatter, setFeatureFlags fills savingsCalculator), so go by
 * the assignment, not the name. The calls share no state and need no order.
 */
package prescription.refill;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.usecase.CartAddRxUseCase;
import app.navigation4.CartFabController;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.retailtomail.ComparePricesFragment;
import prescription.refill.ComparePricesPresenter;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for ComparePricesFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ComparePricesFragmentInjector {

    /**
     * Private constructor: the class is only used through its static methods.
     */
    private ComparePricesFragmentInjector() {
    }

    public static void setNavigator(ComparePricesFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setCheckoutActions(ComparePricesFragment target, CheckoutActions value) {
        target.pricingFormatter = value;
    }

    public static void setFeatureFlags(ComparePricesFragment target, FeatureFlags value) {
        target.savingsCalculator = value;
    }

    public static void setDialogHelper(ComparePricesFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(ComparePricesFragment target, ComparePricesPresenter value) {
        target.presenter = value;
    }

    /**
     * The cart and app bar helpers arrive as Lazy wrappers, so CartFabController and
     * AppBarPresenter are resolved only when the fragment first calls get().
     */
    public static void injectLazyCartHelper(ComparePricesFragment target, Lazy<CartFabController> value) {
        target.lazyCartHelper = value;
    }

    public static void injectLazyAppBarHelper(ComparePricesFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectAddPrescriptionToCartUseCase(ComparePricesFragment target, CartAddRxUseCase value) {
        target.addPrescriptionToCartUseCase = value;
    }
}
