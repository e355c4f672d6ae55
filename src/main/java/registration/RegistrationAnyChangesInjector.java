package registration;

import app.registration.DobPresenterBase;
import app.repository.RegistrationService;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationAnyChangesFragment;

/**
 * Members injector for RegistrationAnyChangesFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationAnyChangesInjector {

    private RegistrationAnyChangesInjector() {
    }

    public static void injectPresenter(RegistrationAnyChangesFragment target, DobPresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationAnyChangesFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectRegistrationService(RegistrationAnyChangesFragment target, RegistrationService value) {
        target.registrationRepository = value;
    }
}
