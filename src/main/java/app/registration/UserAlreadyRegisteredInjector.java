/*
 * Assigns a FragmentScopedCacheManager and a ContactPresenterBase to two separate public fields of
 * RegistrationUserIsAlreadyRegisteredFragment. The calls share no field and check nothing, so
 * either may run first, and a null argument is stored as given.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;

public abstract class UserAlreadyRegisteredInjector {
    public static void injectCacheManager(RegistrationUserIsAlreadyRegisteredFragment registrationUserIsAlreadyRegisteredFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationUserIsAlreadyRegisteredFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationUserIsAlreadyRegisteredFragment registrationUserIsAlreadyRegisteredFragment, ContactPresenterBase contactPresenterBase) {
        registrationUserIsAlreadyRegisteredFragment.presenter = contactPresenterBase;
    }
}
