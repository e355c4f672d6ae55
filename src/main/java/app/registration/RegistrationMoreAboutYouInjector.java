/*
 * Static helpers that wire RegistrationMoreAboutYouFragment with four dependencies: a cache
 * manager, a NamePresenterBase as presenter, a RegistrationService and a TerritoryListSource. Each
 * method makes one direct assignment to its own public field, so calls can run in any order and a
 * null argument is simply stored.
 */
package app.registration;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.registration.RegistrationMoreAboutYouFragment;

import app.address.data.TerritoryListSource;
import app.repository.RegistrationService;

public abstract class RegistrationMoreAboutYouInjector {
    public static void injectCacheManager(RegistrationMoreAboutYouFragment registrationMoreAboutYouFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        registrationMoreAboutYouFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectPresenter(RegistrationMoreAboutYouFragment registrationMoreAboutYouFragment, NamePresenterBase namePresenterBase) {
        registrationMoreAboutYouFragment.presenter = namePresenterBase;
    }

    public static void injectNavigator(RegistrationMoreAboutYouFragment registrationMoreAboutYouFragment, RegistrationService registrationRepository) {
        registrationMoreAboutYouFragment.registrationRepository = registrationRepository;
    }

    /**
     * Stores the TerritoryListSource in stateRepository; no other injector here supplies one.
     */
    public static void injectHelper(RegistrationMoreAboutYouFragment registrationMoreAboutYouFragment, TerritoryListSource territoryListSource) {
        registrationMoreAboutYouFragment.stateRepository = territoryListSource;
    }
}
