/*
 * Sets seven public fields on MeldeRelNotCoveredFragment from the values passed in, one static
 * setter per field, with no state of its own. Its presenter field takes a
 * MeldeRelDeliveryPresenter, and injectAnalytics fills lazyAppBarHelper.
 */
package melderel;

import app.analytics.FeatureFlags;
import app.melderel.MeldeRelDeliveryPresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelNotCoveredFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for MeldeRelNotCoveredFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelNotCoveredFragmentInjector {

    private MeldeRelNotCoveredFragmentInjector() {
    }

    public static void injectDialogManager(MeldeRelNotCoveredFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The Lazy is stored as given: the AppBarPresenter it wraps is created on the first get() and
     * then reused by that Lazy.
     */
    public static void injectAnalytics(MeldeRelNotCoveredFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectCacheManager(MeldeRelNotCoveredFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectNavigator(MeldeRelNotCoveredFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(MeldeRelNotCoveredFragment target, MeldeRelDeliveryPresenter value) {
        target.presenter = value;
    }

    public static void injectProfileRepository(MeldeRelNotCoveredFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * Like every setter here, this overwrites the field with no null check.
     */
    public static void injectAppFeatureFlags(MeldeRelNotCoveredFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
