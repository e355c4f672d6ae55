package app.selbeto;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for SelbeToProductDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SelbeToProductDetailsInjector {

    private SelbeToProductDetailsInjector() {
    }

    public static void injectNavigator(SelbeToProductDetailsFragment target, SelbeToNavigator value) {
        target.selbeToNavigator = value;
    }

    public static void injectContext(SelbeToProductDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
