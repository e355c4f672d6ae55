/*
 * Injects the seven dependencies of MeldeRelNotAvailableForDeliveryFragment by direct field
 * assignment, one static setter each. The setters share no state, check nothing and may be called
 * in any order; a later call for the same field replaces the earlier value. The presenter is typed
 * MeldeRelFlowPresenter, and the feature flags go into appFeatureFlags.
 */
package melderel;

import app.analytics.FeatureFlags;
import app.melderel.MeldeRelFlowPresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelNotAvailableForDeliveryFragment;
import dagger.Lazy;

/**
 * Members injector for MeldeRelNotAvailableForDeliveryFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelNotAvailableForDeliveryFragmentInjector {

    private MeldeRelNotAvailableForDeliveryFragmentInjector() {
    }

    public static void injectDialogManager(MeldeRelNotAvailableForDeliveryFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(MeldeRelNotAvailableForDeliveryFragment target, FragmentScopedCacheManager value) {
        // Writes to fragmentScopedCacheManager, the field name this fragment uses. The
        // talked-to-doctor and MdLive fragments name their field cacheManager instead.
        target.fragmentScopedCacheManager = value;
    }

    public static void injectNavigator(MeldeRelNotAvailableForDeliveryFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(MeldeRelNotAvailableForDeliveryFragment target, MeldeRelFlowPresenter value) {
        target.presenter = value;
    }

    /**
     * Stores the Lazy without calling get(), so the AppBarPresenter is not created during
     * injection.
     */
    public static void injectLazyAppBarHelper(MeldeRelNotAvailableForDeliveryFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectProfileRepository(MeldeRelNotAvailableForDeliveryFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectAppFeatureFlags(MeldeRelNotAvailableForDeliveryFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
