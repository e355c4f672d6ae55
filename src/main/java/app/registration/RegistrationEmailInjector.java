/*
 * Wires RegistrationEmailFragment by assigning a cache manager, a StatePresenterBase and a
 * RegistrationService to three distinct public fields; the calls are independent of order and
 * store null if given.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationEmailFragment;

import app.repository.RegistrationService;

public abstract class RegistrationEmailInjector {
    public static void injectCacheManager(RegistrationEmailFragment registrationEmailFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationEmailFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationEmailFragment registrationEmailFragment, StatePresenterBase statePresenterBase) {
        registrationEmailFragment.presenter = statePresenterBase;
    }

    /**
     * Sets registrationRepository; the method name says navigator, but the field and parameter say
     * otherwise.
     */
    public static void injectNavigator(RegistrationEmailFragment registrationEmailFragment, RegistrationService registrationRepository) {
        registrationEmailFragment.registrationRepository = registrationRepository;
    }
}
