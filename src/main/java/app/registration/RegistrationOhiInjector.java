/*
 * Assigns a FragmentScopedCacheManager and a MoreAboutYouPresenterBase to two separate public
 * fields of RegistrationOhiFragment; neither call checks for null or depends on the other.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;

public abstract class RegistrationOhiInjector {
    public static void injectCacheManager(RegistrationOhiFragment registrationOhiFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationOhiFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationOhiFragment registrationOhiFragment, MoreAboutYouPresenterBase moreAboutYouPresenterBase) {
        registrationOhiFragment.presenter = moreAboutYouPresenterBase;
    }
}
