/*
 * Fills the public fields of MeldeRelReviewYourRequestFragment one static method at a time, each
 * method writing its own field. No method reads another field or checks its value, so the calls
 * can run in any order. A null is stored as given, and calling a method twice keeps the later
 * value.
 */
package rxrequest;

import app.analytics.FeatureFlags;
import app.melderel.MeldeRelBasePresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelReviewYourRequestFragment;
import dagger.Lazy;

/**
 * Members injector for MeldeRelReviewYourRequestFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RequestAnRxReviewYourRequestFragmentInjector {

    /**
     * Private, so the class only serves its static methods.
     */
    private RequestAnRxReviewYourRequestFragmentInjector() {
    }

    public static void injectDialogManager(MeldeRelReviewYourRequestFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * injectContext stores the Lazy AppBarPresenter, whose instance Dagger creates on the first
     * get() and then reuses.
     */
    public static void injectContext(MeldeRelReviewYourRequestFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectProfileRepository(MeldeRelReviewYourRequestFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectCartRepository(MeldeRelReviewYourRequestFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    public static void injectCacheManager(MeldeRelReviewYourRequestFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectNavigator(MeldeRelReviewYourRequestFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The FeatureFlags value is kept in the field named pharmacyHelper.
     */
    public static void injectFeatureFlags(MeldeRelReviewYourRequestFragment target, FeatureFlags value) {
        target.pharmacyHelper = value;
    }

    /**
     * Takes MeldeRelBasePresenter, so the provider may hand over any subtype of it.
     */
    public static void injectPresenter(MeldeRelReviewYourRequestFragment target, MeldeRelBasePresenter value) {
        target.presenter = value;
    }
}
