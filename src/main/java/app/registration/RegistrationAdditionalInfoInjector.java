/*
 * Static helpers for RegistrationAdditionalInformationFragment that set its cache manager,
 * presenter and registration service, one public field per call with no null check. Since no two
 * calls share a field, they may run in any order.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationAdditionalInformationFragment;

import app.repository.RegistrationService;

public abstract class RegistrationAdditionalInfoInjector {
    public static void injectCacheManager(RegistrationAdditionalInformationFragment registrationAdditionalInformationFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationAdditionalInformationFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * The presenter field receives a MemberIdPresenterBase, so its declared type must accept one.
     */
    public static void injectPresenter(RegistrationAdditionalInformationFragment registrationAdditionalInformationFragment, MemberIdPresenterBase memberIdPresenterBase) {
        registrationAdditionalInformationFragment.presenter = memberIdPresenterBase;
    }

    /**
     * Fills registrationRepository despite the name injectNavigator.
     */
    public static void injectNavigator(RegistrationAdditionalInformationFragment registrationAdditionalInformationFragment, RegistrationService registrationRepository) {
        registrationAdditionalInformationFragment.registrationRepository = registrationRepository;
    }
}
