/*
 * Static helpers filling three public fields of RegistrationRxNumberFragment: cache manager,
 * presenter and registrationRepository. They share no field, so order is free, and nothing rejects
 * null.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;

import app.repository.RegistrationService;

public abstract class RegistrationRxNumberInjector {
    public static void injectCacheManager(RegistrationRxNumberFragment registrationRxNumberFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationRxNumberFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * presenter gets a ZipPresenterBase, so that field's type must accept one.
     */
    public static void injectPresenter(RegistrationRxNumberFragment registrationRxNumberFragment, ZipPresenterBase zipPresenterBase) {
        registrationRxNumberFragment.presenter = zipPresenterBase;
    }

    /**
     * Sets registrationRepository despite the name.
     */
    public static void injectNavigator(RegistrationRxNumberFragment registrationRxNumberFragment, RegistrationService registrationRepository) {
        registrationRxNumberFragment.registrationRepository = registrationRepository;
    }
}
