/*
 * Static helpers that put a Navigator2, a FragmentScopedCacheManager and a RegistrationBaseDialog
 * into RegistrationAlreadyRegisteredFragment, one field per method with no null check, so a null
 * argument is stored as is. Because the fragment sits in another package, each target field must
 * be public for these assignments to compile.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationAlreadyRegisteredFragment;

import app.navigation4.Navigator2;

public abstract class AlreadyRegisteredInjector {
    public static void injectModel(RegistrationAlreadyRegisteredFragment registrationAlreadyRegisteredFragment, Navigator2 navigator2) {
        registrationAlreadyRegisteredFragment.appNavigator = navigator2;
    }

    public static void injectCacheManager(RegistrationAlreadyRegisteredFragment registrationAlreadyRegisteredFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationAlreadyRegisteredFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationAlreadyRegisteredFragment registrationAlreadyRegisteredFragment, RegistrationBaseDialog registrationBaseDialog) {
        registrationAlreadyRegisteredFragment.presenter = registrationBaseDialog;
    }
}
