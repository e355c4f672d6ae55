/*
 * Sets the five injected fields of MeldeRelHaveYouTalkedToYourDoctorFragment, one static setter
 * per field, from values resolved by the caller. Each setter overwrites only its own field, so
 * they can run in any order. The presenter comes in as a MeldeRelTalkedToDoctorPresenter and the
 * app bar helper as an unresolved Lazy.
 */
package melderel;

import app.melderel.MeldeRelTalkedToDoctorPresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.melderel.MeldeRelHaveYouTalkedToYourDoctorFragment;
import dagger.Lazy;

/**
 * Members injector for MeldeRelHaveYouTalkedToYourDoctorFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelHaveYouTalkedToYourDoctorFragmentInjector {

    private MeldeRelHaveYouTalkedToYourDoctorFragmentInjector() {
    }

    public static void injectCacheManager(MeldeRelHaveYouTalkedToYourDoctorFragment target, FragmentScopedCacheManager value) {
        target.cacheManager = value;
    }

    public static void injectPresenter(MeldeRelHaveYouTalkedToYourDoctorFragment target, MeldeRelTalkedToDoctorPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MeldeRelHaveYouTalkedToYourDoctorFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(MeldeRelHaveYouTalkedToYourDoctorFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * Only the Lazy wrapper is stored: the AppBarPresenter behind it is created when the fragment
     * first calls get(), not at injection time.
     */
    public static void injectLazyAppBarHelper(MeldeRelHaveYouTalkedToYourDoctorFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
