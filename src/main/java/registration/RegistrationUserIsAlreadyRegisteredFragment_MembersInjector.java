package registration;

import app.registration.ContactPresenterBase;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;

/**
 * Members injector for RegistrationUserIsAlreadyRegisteredFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationUserIsAlreadyRegisteredFragment_MembersInjector {

    private RegistrationUserIsAlreadyRegisteredFragment_MembersInjector() {
    }

    public static void injectPresenter(RegistrationUserIsAlreadyRegisteredFragment target, ContactPresenterBase value) {
        target.presenter = value;
    }

    public static void injectCacheManager(RegistrationUserIsAlreadyRegisteredFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
