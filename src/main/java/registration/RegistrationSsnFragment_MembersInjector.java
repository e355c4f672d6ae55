package registration;

import app.registration.RxNumberPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;

/**
 * Members injector for RegistrationSsnFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationSsnFragment_MembersInjector {

    private RegistrationSsnFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationSsnFragment target, RxNumberPresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationSsnFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectRegistrationRepository(RegistrationSsnFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }
}
