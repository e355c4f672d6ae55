/*
 * Fills the six injected fields of MeldeRelRecentPrescribersFragment, each from a static setter
 * that only assigns the value. The presenter is a RequestRxPresenter. The dialog manager, cache
 * manager, navigator and profile repository go to their own fields, and the app bar helper stays
 * wrapped in a Lazy.
 */
package melderel;

import app.melderel.RequestRxPresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelRecentPrescribersFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for MeldeRelRecentPrescribersFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelRecentPrescribersFragmentInjector {

    private MeldeRelRecentPrescribersFragmentInjector() {
    }

    /**
     * Keeps the Lazy unresolved in lazyAppBarHelper, so the AppBarPresenter is only built when the
     * fragment first asks for it.
     */
    public static void injectAnalytics(MeldeRelRecentPrescribersFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(MeldeRelRecentPrescribersFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(MeldeRelRecentPrescribersFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPresenter(MeldeRelRecentPrescribersFragment target, RequestRxPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MeldeRelRecentPrescribersFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(MeldeRelRecentPrescribersFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
