/*
 * Sets RegistrationSetPasswordErrorDialogFragment's navigator to a Navigator2 and its presenter to
 * a RegistrationBaseScreen, by two independent direct assignments with no null check.
 */
package app.registration;

import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;

import app.navigation4.Navigator2;

public abstract class SetPasswordErrorInjector {
    public static void injectModel(RegistrationSetPasswordErrorDialogFragment registrationSetPasswordErrorDialogFragment, Navigator2 navigator2) {
        registrationSetPasswordErrorDialogFragment.navigator = navigator2;
    }

    /**
     * injectListener fills presenter, not a listener field.
     */
    public static void injectListener(RegistrationSetPasswordErrorDialogFragment registrationSetPasswordErrorDialogFragment, RegistrationBaseScreen registrationBaseScreen) {
        registrationSetPasswordErrorDialogFragment.presenter = registrationBaseScreen;
    }
}
