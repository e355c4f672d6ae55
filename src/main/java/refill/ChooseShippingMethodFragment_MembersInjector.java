/*
 * Writes the five injectable members of a ChooseShippingMethodFragment. Each static method copies
 * its one argument into one distinct field of the target without checking it, so the calls work in
 * any order and a repeated call overwrites the earlier value.
 */
package refill;

import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import app.cart.review.ShippingMethodPresenter;

/**
 * Members injector for ChooseShippingMethodFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChooseShippingMethodFragment_MembersInjector {

    /**
     * The private constructor leaves the class with nothing but its static setters.
     */
    private ChooseShippingMethodFragment_MembersInjector() {
    }

    public static void injectPresenter(ChooseShippingMethodFragment target, ShippingMethodPresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(ChooseShippingMethodFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ChooseShippingMethodFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectContext(ChooseShippingMethodFragment target, Lazy<AppBarPresenter> value) {
        // injectContext stores the Lazy wrapper in lazyAppBarHelper, and the AppBarPresenter
        // behind it is created only on the first get().
        target.lazyAppBarHelper = value;
    }

    public static void injectCacheManager(ChooseShippingMethodFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
