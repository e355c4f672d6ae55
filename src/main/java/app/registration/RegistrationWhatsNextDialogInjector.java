/*
 * Static helpers that set RegistrationWhatsNextDialogFragment's dialogManager, navigator and
 * presenter fields, one direct assignment each, in any order and without null checks.
 */
package app.registration;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;

import app.navigation4.Navigator2;

public abstract class RegistrationWhatsNextDialogInjector {
    public static void injectListener(RegistrationWhatsNextDialogFragment registrationWhatsNextDialogFragment, DialogManager dialogManager) {
        registrationWhatsNextDialogFragment.dialogManager = dialogManager;
    }

    /**
     * Names and targets are crossed here: injectPresenter sets navigator, and injectNavigator
     * below sets presenter, so match by parameter type.
     */
    public static void injectPresenter(RegistrationWhatsNextDialogFragment registrationWhatsNextDialogFragment, Navigator2 navigator2) {
        registrationWhatsNextDialogFragment.navigator = navigator2;
    }

    public static void injectNavigator(RegistrationWhatsNextDialogFragment registrationWhatsNextDialogFragment, PhonePresenterBase phonePresenterBase) {
        registrationWhatsNextDialogFragment.presenter = phonePresenterBase;
    }
}
