/*
 * Each setter writes one value straight into a field of SelbeToProductDetailsFragment, so those
 * fields stay unset until AppComponent2 calls these. No setter reads what another wrote.
 */
package app.selbeto;

import app.analytics.CartActions;
import app.data.selbeto.SelbeToRepository;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for SelbeToProductDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SelbeToProductDetailsInjector {

    /**
     * The private constructor leaves the static setters as the only way to use the class.
     */
    private SelbeToProductDetailsInjector() {
    }

    public static void injectNavigator(SelbeToProductDetailsFragment target, SelbeToNavigator value) {
        target.selbeToNavigator = value;
    }

    /**
     * The Lazy is stored as is, so the AppBarPresenter is not built until the fragment first calls
     * get on it.
     */
    public static void injectContext(SelbeToProductDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectRepository(SelbeToProductDetailsFragment target, SelbeToRepository value) {
        target.selbeToRepository = value;
    }

    public static void injectSelbeToTracking(SelbeToProductDetailsFragment target, CartActions value) {
        target.selbeToTracking = value;
    }

    public static void injectCartRepository(SelbeToProductDetailsFragment target, CartRepository value) {
        target.cartRepository = value;
    }
}
