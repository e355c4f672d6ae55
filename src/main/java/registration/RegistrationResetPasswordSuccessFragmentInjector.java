/*
 * Fills five fields of a RegistrationResetPasswordSuccessFragment, each through its own static
 * method, which writes the argument into a distinct field without checking it. The calls are
 * therefore independent of order, and repeating one overwrites the earlier value. The fields must
 * be public, because the fragment is in another package.
 */
package registration;

import account.balance.AccountBalanceViewModel;
import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import app.registration.AddressPresenterBase;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;

/**
 * Members injector for RegistrationResetPasswordSuccessFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationResetPasswordSuccessFragmentInjector {

    /**
     * The constructor is private, so only the static setters are used.
     */
    private RegistrationResetPasswordSuccessFragmentInjector() {
    }

    public static void injectPresenter(RegistrationResetPasswordSuccessFragment target, AddressPresenterBase value) {
        // The presenter field receives an AddressPresenterBase.
        target.presenter = value;
    }

    public static void injectFragmentScopedCacheManager(RegistrationResetPasswordSuccessFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAnalytics(RegistrationResetPasswordSuccessFragment target, AccountBalanceViewModel value) {
        target.analytics = value;
    }

    public static void injectPreferences(RegistrationResetPasswordSuccessFragment target, LoginSessionManager value) {
        target.preferences = value;
    }

    public static void injectNavigator(RegistrationResetPasswordSuccessFragment target, ProfileRepository value) {
        target.navigator = value;
    }
}
