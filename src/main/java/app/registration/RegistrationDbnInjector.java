/*
 * Static helpers that set RegistrationDbnFragment's cache manager, presenter and
 * registrationRepository fields, each by direct assignment with no null check, in any order.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationDbnFragment;

import app.repository.RegistrationService;

public abstract class RegistrationDbnInjector {
    public static void injectCacheManager(RegistrationDbnFragment registrationDbnFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationDbnFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * Supplies an EmailPresenterBase as presenter; the field's type must accept one.
     */
    public static void injectPresenter(RegistrationDbnFragment registrationDbnFragment, EmailPresenterBase emailPresenterBase) {
        registrationDbnFragment.presenter = emailPresenterBase;
    }

    /**
     * injectNavigator sets the RegistrationService, not a navigator.
     */
    public static void injectNavigator(RegistrationDbnFragment registrationDbnFragment, RegistrationService registrationRepository) {
        registrationDbnFragment.registrationRepository = registrationRepository;
    }
}
