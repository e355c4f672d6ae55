package mfasettings;

import app.common.PreferenceStore;
import app.mfa.SetupPresenter;
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for FactorConfirmationSuccessDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FactorConfirmationSuccessDialogFragmentInjector {

    private FactorConfirmationSuccessDialogFragmentInjector() {
    }

    public static void injectPresenter(FactorConfirmationSuccessDialogFragment target, SetupPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(FactorConfirmationSuccessDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPreferenceStore(FactorConfirmationSuccessDialogFragment target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }
}
