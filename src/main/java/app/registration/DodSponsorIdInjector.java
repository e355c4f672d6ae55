/*
 * Assigns a cache manager, an SsnPresenterBase and a RegistrationService to three separate public
 * fields of RegistrationDodSponsorIdFragment; with no shared field and no null check, call order
 * has no effect on the result.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationDodSponsorIdFragment;

import app.repository.RegistrationService;

public abstract class DodSponsorIdInjector {
    public static void injectCacheManager(RegistrationDodSponsorIdFragment registrationDodSponsorIdFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        // Sets fragmentScopedCacheManager.
        registrationDodSponsorIdFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * The presenter field must be declared with a type that an SsnPresenterBase can be assigned
     * to.
     */
    public static void injectPresenter(RegistrationDodSponsorIdFragment registrationDodSponsorIdFragment, SsnPresenterBase ssnPresenterBase) {
        registrationDodSponsorIdFragment.presenter = ssnPresenterBase;
    }

    /**
     * Fills registrationRepository, not a navigator, despite the method name.
     */
    public static void injectNavigator(RegistrationDodSponsorIdFragment registrationDodSponsorIdFragment, RegistrationService registrationRepository) {
        registrationDodSponsorIdFragment.registrationRepository = registrationRepository;
    }
}
