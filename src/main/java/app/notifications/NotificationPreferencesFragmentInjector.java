package app.notifications;

import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment;
import dagger.Lazy;

/**
 * Members injector for NotificationPreferencesFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NotificationPreferencesFragmentInjector {

    private NotificationPreferencesFragmentInjector() {
    }

    public static void setResourceProvider(NotificationPreferencesFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setDialogHelper(NotificationPreferencesFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setNavigator(NotificationPreferencesFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPreferences(NotificationPreferencesFragment target, PreferenceStore value) {
        target.sharedPreferenceManager = value;
    }
}
