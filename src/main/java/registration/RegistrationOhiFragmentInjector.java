package registration;

import app.registration.MoreAboutYouPresenterBase;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;

/**
 * Members injector for RegistrationOhiFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationOhiFragmentInjector {

    private RegistrationOhiFragmentInjector() {
    }

    public static void injectPresenter(RegistrationOhiFragment target, MoreAboutYouPresenterBase value) {
        target.presenter = value;
    }

    public static void injectFragmentScopedCacheManager(RegistrationOhiFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
