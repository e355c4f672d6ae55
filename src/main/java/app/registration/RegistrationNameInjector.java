/*
 * Sets RegistrationNameFragment's cache manager and presenter, the latter a PersonalInfoPresenter,
 * by direct assignment to two distinct public fields, so call order is free.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationNameFragment;

public abstract class RegistrationNameInjector {
    public static void injectCacheManager(RegistrationNameFragment registrationNameFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationNameFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationNameFragment registrationNameFragment, PersonalInfoPresenter personalInfoPresenter) {
        registrationNameFragment.presenter = personalInfoPresenter;
    }
}
