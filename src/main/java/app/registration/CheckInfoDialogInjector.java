/*
 * Sets the navigator and presenter fields of RegistrationCheckInfoDialogFragment through two
 * static methods, neither checking for null.
 */
package app.registration;

import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment;
import com.fentero.patient.ui.registration.RegistrationPresenter;
import com.fentero.patient.ui.registration.RegistrationNavigator;

public abstract class CheckInfoDialogInjector {
    /**
     * Despite its name, injectListener fills the navigator field, so choose the method by
     * parameter type, not by name.
     */
    public static void injectListener(RegistrationCheckInfoDialogFragment registrationCheckInfoDialogFragment, RegistrationNavigator registrationNavigator) {
        registrationCheckInfoDialogFragment.navigator = registrationNavigator;
    }

    public static void injectPresenter(RegistrationCheckInfoDialogFragment registrationCheckInfoDialogFragment, RegistrationPresenter registrationPresenter) {
        registrationCheckInfoDialogFragment.presenter = registrationPresenter;
    }
}
