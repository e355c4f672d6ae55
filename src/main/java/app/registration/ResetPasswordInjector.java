/*
 * Static helpers that give RegistrationResetPasswordFragment six dependencies, each through one
 * direct assignment to its own public field. No two methods share a field, so they can run in any
 * order, and none checks for null. Method names do not match field names, so the parameter type is
 * the reliable guide to what each call sets.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;

import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import app.repository.RegistrationService;
import account.balance.AccountBalanceViewModel;

public abstract class ResetPasswordInjector {
    /**
     * The AccountBalanceViewModel goes into the analytics field.
     */
    public static void injectAnalytics(RegistrationResetPasswordFragment registrationResetPasswordFragment, AccountBalanceViewModel accountBalanceViewModel) {
        registrationResetPasswordFragment.analytics = accountBalanceViewModel;
    }

    /**
     * A LoginSessionManager lands in preferences, not in a presenter field.
     */
    public static void injectPresenter(RegistrationResetPasswordFragment registrationResetPasswordFragment, LoginSessionManager loginSessionManager) {
        registrationResetPasswordFragment.preferences = loginSessionManager;
    }

    public static void injectCacheManager(RegistrationResetPasswordFragment registrationResetPasswordFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationResetPasswordFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * presenter takes an EmailAddressPresenterBase.
     */
    public static void injectListener(RegistrationResetPasswordFragment registrationResetPasswordFragment, EmailAddressPresenterBase emailAddressPresenterBase) {
        registrationResetPasswordFragment.presenter = emailAddressPresenterBase;
    }

    /**
     * navigator receives a ProfileRepository.
     */
    public static void injectNavigator(RegistrationResetPasswordFragment registrationResetPasswordFragment, ProfileRepository profileRepository) {
        registrationResetPasswordFragment.navigator = profileRepository;
    }

    /**
     * injectValidator sets registrationRepository.
     */
    public static void injectValidator(RegistrationResetPasswordFragment registrationResetPasswordFragment, RegistrationService registrationRepository) {
        registrationResetPasswordFragment.registrationRepository = registrationRepository;
    }
}
