package presentation;

import app.navigation4.Navigator2;
import app.presentation.CoverageDetailsState;
import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;

/**
 * Members injector for DodMultiFactorAuthenticationUserDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DodMultiFactorAuthenticationUserDialogFragmentInjector {

    private DodMultiFactorAuthenticationUserDialogFragmentInjector() {
    }

    public static void injectPresenter(DodMultiFactorAuthenticationUserDialogFragment target, CoverageDetailsState value) {
        target.presenter = value;
    }

    public static void injectNavigator(DodMultiFactorAuthenticationUserDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
