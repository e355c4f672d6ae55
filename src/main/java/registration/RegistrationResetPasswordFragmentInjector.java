/*
 * Fills six fields of a RegistrationResetPasswordFragment, one static method per field. Each
 * method copies its argument into a distinct field with no check, so order among the calls is free
 * and a second call overwrites the first. The fields must be public, since the fragment lives in
 * another package.
 */
package registration;

import account.balance.AccountBalanceViewModel;
import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import app.registration.EmailAddressPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;

/**
 * Members injector for RegistrationResetPasswordFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationResetPasswordFragmentInjector {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private RegistrationResetPasswordFragmentInjector() {
    }

    public static void injectPresenter(RegistrationResetPasswordFragment target, EmailAddressPresenterBase value) {
        target.presenter = value;
    }

    public static void injectFragmentScopedCacheManager(RegistrationResetPasswordFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAnalytics(RegistrationResetPasswordFragment target, AccountBalanceViewModel value) {
        // The field named analytics receives an AccountBalanceViewModel, written as given.
        target.analytics = value;
    }

    public static void injectPreferences(RegistrationResetPasswordFragment target, LoginSessionManager value) {
        // The preferences field is filled with a LoginSessionManager.
        target.preferences = value;
    }

    public static void injectNavigator(RegistrationResetPasswordFragment target, ProfileRepository value) {
        // The navigator field is filled with a ProfileRepository instance.
        target.navigator = value;
    }

    public static void injectRegistrationRepository(RegistrationResetPasswordFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }
}
