package preferredname;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.settings.preferredName.PreferredNameFragment;
import dagger.Lazy;

/**
 * Members injector for PreferredNameFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PreferredNameFragmentInjector {

    private PreferredNameFragmentInjector() {
    }

    public static void injectNavigator(PreferredNameFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectAnalytics(PreferredNameFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
