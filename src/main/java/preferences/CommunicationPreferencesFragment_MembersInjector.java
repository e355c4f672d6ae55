/*
 * Sets each injected dependency of CommunicationPreferencesFragment by direct field assignment,
 * one static method per member, with no state of its own. The caller may run these setters in any
 * order, because none of them reads another field.
 */
package preferences;

import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;
import communication.CommunicationPreferencesPresenter;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for CommunicationPreferencesFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CommunicationPreferencesFragment_MembersInjector {

    /**
     * Private so no instance is made and only the static setters are used.
     */
    private CommunicationPreferencesFragment_MembersInjector() {
    }

    public static void injectCacheManager(CommunicationPreferencesFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPresenter(CommunicationPreferencesFragment target, CommunicationPreferencesPresenter value) {
        target.presenter = value;
    }

    /**
     * The app bar presenter comes wrapped in Lazy and is stored unresolved, so nothing is built at
     * injection time.
     */
    public static void injectContext(CommunicationPreferencesFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(CommunicationPreferencesFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(CommunicationPreferencesFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
