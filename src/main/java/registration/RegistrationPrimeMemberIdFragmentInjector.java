package registration;

import app.registration.PrimeMemberPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationPrimeMemberIdFragment;

/**
 * Members injector for RegistrationPrimeMemberIdFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationPrimeMemberIdFragmentInjector {

    private RegistrationPrimeMemberIdFragmentInjector() {
    }

    public static void injectPresenter(RegistrationPrimeMemberIdFragment target, PrimeMemberPresenterBase value) {
        target.presenter = value;
    }

    public static void injectFragmentScopedCacheManager(RegistrationPrimeMemberIdFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectRegistrationRepository(RegistrationPrimeMemberIdFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }
}
