/*
 * Static helpers that set RegistrationSsnFragment's cache manager, presenter and
 * registrationRepository, each with one unchecked assignment to a distinct public field, so order
 * is free.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;

import app.repository.RegistrationService;

public abstract class SsnInjector {
    public static void injectCacheManager(RegistrationSsnFragment registrationSsnFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationSsnFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * presenter receives an RxNumberPresenterBase; the field's type must accept it.
     */
    public static void injectPresenter(RegistrationSsnFragment registrationSsnFragment, RxNumberPresenterBase rxNumberPresenterBase) {
        registrationSsnFragment.presenter = rxNumberPresenterBase;
    }

    /**
     * Fills registrationRepository despite the name.
     */
    public static void injectNavigator(RegistrationSsnFragment registrationSsnFragment, RegistrationService registrationRepository) {
        registrationSsnFragment.registrationRepository = registrationRepository;
    }
}
