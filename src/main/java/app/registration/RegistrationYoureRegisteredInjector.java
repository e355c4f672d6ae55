/*
 * Static helpers that hand RegistrationYoureRegisteredFragment five dependencies: an
 * AccountBalanceViewModel, a LoginSessionManager, a cache manager, a PresenterBase and a
 * ProfileRepository. Each goes straight into its own public field with no null check, so the calls
 * do not depend on one another's order. Method names follow no fixed scheme, so pick a method by
 * its parameter type.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;

import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import account.balance.AccountBalanceViewModel;

public abstract class RegistrationYoureRegisteredInjector {
    /**
     * Sets accountRepository.
     */
    public static void injectAnalytics(RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment, AccountBalanceViewModel accountBalanceViewModel) {
        registrationYoureRegisteredFragment.accountRepository = accountBalanceViewModel;
    }

    /**
     * Stores the session manager in authRepository.
     */
    public static void injectPresenter(RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment, LoginSessionManager loginSessionManager) {
        registrationYoureRegisteredFragment.authRepository = loginSessionManager;
    }

    /**
     * Cache manager assignment, the same shape as in the other registration injectors.
     */
    public static void injectCacheManager(RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationYoureRegisteredFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * injectListener fills the presenter field with a PresenterBase.
     */
    public static void injectListener(RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment, PresenterBase presenterBase) {
        registrationYoureRegisteredFragment.presenter = presenterBase;
    }

    /**
     * injectNavigator stores the ProfileRepository in profileRepository.
     */
    public static void injectNavigator(RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment, ProfileRepository profileRepository) {
        registrationYoureRegisteredFragment.profileRepository = profileRepository;
    }
}
