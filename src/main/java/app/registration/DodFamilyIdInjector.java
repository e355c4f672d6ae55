/*
 * Static helpers that fill three public fields of RegistrationDodFamilyIdFragment with a cache
 * manager, a presenter and a registration service. Each writes a different field, so the calls can
 * run in any order, and none rejects null.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationDodFamilyIdFragment;

import app.repository.RegistrationService;

public abstract class DodFamilyIdInjector {
    /**
     * Sets fragmentScopedCacheManager.
     */
    public static void injectCacheManager(RegistrationDodFamilyIdFragment registrationDodFamilyIdFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationDodFamilyIdFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationDodFamilyIdFragment registrationDodFamilyIdFragment, AbstractInputPresenter abstractInputPresenter) {
        registrationDodFamilyIdFragment.presenter = abstractInputPresenter;
    }

    /**
     * injectNavigator supplies a RegistrationService to registrationRepository; no navigator is
     * involved.
     */
    public static void injectNavigator(RegistrationDodFamilyIdFragment registrationDodFamilyIdFragment, RegistrationService registrationRepository) {
        registrationDodFamilyIdFragment.registrationRepository = registrationRepository;
    }
}
