/*
 * Static helpers for RegistrationOhiHelpDialogFragment: injectModel puts the Navigator2 into the
 * tracker field and injectListener puts a RegistrationBaseFragment into presenter; the fields are
 * distinct, so order is free.
 */
package app.registration;

import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;

import app.navigation4.Navigator2;

public abstract class OhiHelpDialogInjector {
    public static void injectModel(RegistrationOhiHelpDialogFragment registrationOhiHelpDialogFragment, Navigator2 navigator2) {
        registrationOhiHelpDialogFragment.tracker = navigator2;
    }

    public static void injectListener(RegistrationOhiHelpDialogFragment registrationOhiHelpDialogFragment, RegistrationBaseFragment registrationBaseFragment) {
        registrationOhiHelpDialogFragment.presenter = registrationBaseFragment;
    }
}
