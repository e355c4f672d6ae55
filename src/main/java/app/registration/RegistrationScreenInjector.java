/*
 * Static helpers that set RegistrationFragment's dialogManager, registrationNavigator and
 * lazyAppBarHelper fields. The Dagger Lazy wrapper holds off creating the AppBarPresenter until
 * get() is first called. Two methods write lazyAppBarHelper, so unlike the others their order
 * matters.
 */
package app.registration;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.registration.RegistrationFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class RegistrationScreenInjector {
    public static void injectListener(RegistrationFragment registrationFragment, DialogManager dialogManager) {
        registrationFragment.dialogManager = dialogManager;
    }

    /**
     * Stores a Lazy<AppBarPresenter> in lazyAppBarHelper.
     */
    public static void injectHelper(RegistrationFragment registrationFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        registrationFragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    /**
     * Named injectPresenter but fills registrationNavigator.
     */
    public static void injectPresenter(RegistrationFragment registrationFragment, RegistrationNavigator registrationNavigator) {
        registrationFragment.registrationNavigator = registrationNavigator;
    }

    /**
     * The app bar helper, as the component hands it to the registration screens under this name.
     */
    public static void injectContext(RegistrationFragment registrationFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        // Overwrites whatever injectHelper stored, so the later of the two calls decides the
        // field.
        registrationFragment.lazyAppBarHelper = lazyAppBarHelper;
    }
}
