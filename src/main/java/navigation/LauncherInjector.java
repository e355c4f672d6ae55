package navigation;

import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import com.fentero.patient.ui.LauncherFragment;

/**
 * Members injector for LauncherFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class LauncherInjector {

    private LauncherInjector() {
    }

    public static void setNavigator(LauncherFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPreferenceStore(LauncherFragment target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }
}
