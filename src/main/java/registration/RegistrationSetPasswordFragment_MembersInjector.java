/*
 * Fills seven fields of a RegistrationSetPasswordFragment, one per static method. Each method
 * writes its argument into a distinct field with no null check and no return value, so the calls
 * can come in any order, and repeating one keeps only the last value. Every field must be public,
 * since the fragment sits in another package.
 */
package registration;

import account.balance.AccountBalanceViewModel;
import adobe.analytics.AnalyticsTracker;
import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import app.registration.DbnPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationSetPasswordFragment;

/**
 * Members injector for RegistrationSetPasswordFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationSetPasswordFragment_MembersInjector {

    /**
     * The private constructor leaves only the static setters usable.
     */
    private RegistrationSetPasswordFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationSetPasswordFragment target, DbnPresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationSetPasswordFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectRegistrationRepository(RegistrationSetPasswordFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }

    public static void injectSettingsStore(RegistrationSetPasswordFragment target, ProfileRepository value) {
        // The settingsStore field is filled with a ProfileRepository.
        target.settingsStore = value;
    }

    public static void injectDialogHelper(RegistrationSetPasswordFragment target, AccountBalanceViewModel value) {
        // The dialogHelper field receives an AccountBalanceViewModel, stored as given.
        target.dialogHelper = value;
    }

    public static void injectAuthRepository(RegistrationSetPasswordFragment target, LoginSessionManager value) {
        // The authRepository field holds the LoginSessionManager passed in.
        target.authRepository = value;
    }

    public static void injectAnalyticsTracker(RegistrationSetPasswordFragment target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }
}
