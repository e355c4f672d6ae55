package registration;

import app.registration.ZipPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;

/**
 * Members injector for RegistrationRxNumberFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationRxNumberFragment_MembersInjector {

    private RegistrationRxNumberFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationRxNumberFragment target, ZipPresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationRxNumberFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectRegistrationRepository(RegistrationRxNumberFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }
}
