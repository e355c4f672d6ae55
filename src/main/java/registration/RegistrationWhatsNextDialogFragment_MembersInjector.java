package registration;

import app.navigation4.Navigator2;
import app.registration.PhonePresenterBase;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;

/**
 * Members injector for RegistrationWhatsNextDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationWhatsNextDialogFragment_MembersInjector {

    private RegistrationWhatsNextDialogFragment_MembersInjector() {
    }

    public static void injectNavigator(RegistrationWhatsNextDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(RegistrationWhatsNextDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(RegistrationWhatsNextDialogFragment target, PhonePresenterBase value) {
        target.presenter = value;
    }
}
