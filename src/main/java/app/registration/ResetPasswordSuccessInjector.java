/*
 * Mirrors ResetPasswordInjector for RegistrationResetPasswordSuccessFragment: the same analytics,
 * preferences, cache manager, presenter and navigator fields, set from the same parameter types
 * except the presenter, which is an AddressPresenterBase. It has no registrationRepository setter.
 * Every method is a single unchecked assignment to a distinct public field, so order does not
 * matter.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;

import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import account.balance.AccountBalanceViewModel;

public abstract class ResetPasswordSuccessInjector {
    public static void injectAnalytics(RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment, AccountBalanceViewModel accountBalanceViewModel) {
        registrationResetPasswordSuccessFragment.analytics = accountBalanceViewModel;
    }

    public static void injectPresenter(RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment, LoginSessionManager loginSessionManager) {
        registrationResetPasswordSuccessFragment.preferences = loginSessionManager;
    }

    public static void injectCacheManager(RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationResetPasswordSuccessFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * presenter takes an AddressPresenterBase here, where ResetPasswordInjector passes an
     * EmailAddressPresenterBase.
     */
    public static void injectListener(RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment, AddressPresenterBase addressPresenterBase) {
        registrationResetPasswordSuccessFragment.presenter = addressPresenterBase;
    }

    /**
     * A ProfileRepository goes into navigator, as in ResetPasswordInjector.
     */
    public static void injectNavigator(RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment, ProfileRepository profileRepository) {
        registrationResetPasswordSuccessFragment.navigator = profileRepository;
    }
}
