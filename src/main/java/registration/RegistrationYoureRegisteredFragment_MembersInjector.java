/*
 * Sets each injected dependency directly on a public field of RegistrationYoureRegisteredFragment,
 * since this class sits in another package. The five setters write five different fields, so they
 * can run in any order. None checks its value, so a null is stored as given and a repeated call
 * replaces the earlier value.
 */
package registration;

import account.balance.AccountBalanceViewModel;
import app.auth.LoginSessionManager;
import app.profile2.ProfileRepository;
import app.registration.PresenterBase;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;

/**
 * Members injector for RegistrationYoureRegisteredFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationYoureRegisteredFragment_MembersInjector {

    /**
     * Private and empty, so no instance of this class is ever made.
     */
    private RegistrationYoureRegisteredFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationYoureRegisteredFragment target, PresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationYoureRegisteredFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * A LoginSessionManager is what fills authRepository.
     */
    public static void injectAuthRepository(RegistrationYoureRegisteredFragment target, LoginSessionManager value) {
        target.authRepository = value;
    }

    public static void injectProfileRepository(RegistrationYoureRegisteredFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * accountRepository holds an AccountBalanceViewModel.
     */
    public static void injectAccountRepository(RegistrationYoureRegisteredFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }
}
