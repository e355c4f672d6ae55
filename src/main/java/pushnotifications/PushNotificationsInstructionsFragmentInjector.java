package pushnotifications;

import app.common.ViewModelFactory;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment;

/**
 * Members injector for PushNotificationsInstructionsFragment, as Dagger generates one: a static setter per
 * @Inject member, called by AppComponent2 with the value from its provider.
 */
public final class PushNotificationsInstructionsFragmentInjector {

    private PushNotificationsInstructionsFragmentInjector() {
    }

    public static void injectViewModelFactory(PushNotificationsInstructionsFragment target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
