package registration;

import app.navigation4.Navigator2;
import app.registration.RegistrationBaseScreen;
import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;

/**
 * Members injector for RegistrationSetPasswordErrorDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationSetPasswordErrorDialogFragment_MembersInjector {

    private RegistrationSetPasswordErrorDialogFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationSetPasswordErrorDialogFragment target, RegistrationBaseScreen value) {
        target.presenter = value;
    }

    public static void injectNavigator(RegistrationSetPasswordErrorDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
