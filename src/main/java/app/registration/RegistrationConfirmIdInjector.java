/*
 * Sets the public cache manager and presenter fields of RegistrationConfirmIdFragment, the
 * presenter being a ValidationPresenterBase; the two calls write different fields, so order does
 * not matter.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationConfirmIdFragment;

public abstract class RegistrationConfirmIdInjector {
    public static void injectCacheManager(RegistrationConfirmIdFragment registrationConfirmIdFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationConfirmIdFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationConfirmIdFragment registrationConfirmIdFragment, ValidationPresenterBase validationPresenterBase) {
        registrationConfirmIdFragment.presenter = validationPresenterBase;
    }
}
