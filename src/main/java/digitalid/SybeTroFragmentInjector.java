package digitalid;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.sybetro.main.SybeTroFragment;
import dagger.Lazy;

/**
 * Members injector for SybeTroFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SybeTroFragmentInjector {

    private SybeTroFragmentInjector() {
    }

    public static void injectNavigator(SybeTroFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectLazyAppBarHelper(SybeTroFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
