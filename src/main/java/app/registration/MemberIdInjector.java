/*
 * Static helpers wiring RegistrationMemberIdFragment: a FragmentScopedCacheManager, an
 * AbstractOptionPresenter as presenter and a RegistrationService as registrationRepository, each
 * set directly on a public field. The three fields are distinct, so the calls are
 * order-independent, and null arguments are stored without complaint.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationMemberIdFragment;

import app.repository.RegistrationService;

public abstract class MemberIdInjector {
    public static void injectCacheManager(RegistrationMemberIdFragment registrationMemberIdFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationMemberIdFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationMemberIdFragment registrationMemberIdFragment, AbstractOptionPresenter abstractOptionPresenter) {
        registrationMemberIdFragment.presenter = abstractOptionPresenter;
    }

    public static void injectNavigator(RegistrationMemberIdFragment registrationMemberIdFragment, RegistrationService registrationRepository) {
        registrationMemberIdFragment.registrationRepository = registrationRepository;
    }
}
