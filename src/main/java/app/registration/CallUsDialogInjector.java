/*
 * Static helpers that set the public navigator and presenter fields of
 * RegistrationCallUsDialogFragment; each writes a different field, so the two calls may run in
 * either order.
 */
package app.registration;

import com.fentero.patient.ui.registration.RegistrationCallUsDialogFragment;

import app.navigation4.Navigator2;

public abstract class CallUsDialogInjector {
    public static void injectModel(RegistrationCallUsDialogFragment registrationCallUsDialogFragment, Navigator2 navigator2) {
        registrationCallUsDialogFragment.navigator = navigator2;
    }

    public static void injectListener(RegistrationCallUsDialogFragment registrationCallUsDialogFragment, InteractorPresenterBase interactorPresenterBase) {
        registrationCallUsDialogFragment.presenter = interactorPresenterBase;
    }
}
