/*
 * Assigns each injected dependency straight into a public field of
 * MeldeRelConfirmDoctorSearchFragment, one static method per field. The six fields differ, so the
 * calls need no fixed order. None checks its value, so a null is stored as given and a second call
 * overwrites the first. The app bar presenter arrives as a dagger.Lazy, so it is created only when
 * the fragment first calls get() on it.
 */
package requestrx;

import app.melderel.BaseRequestRxPresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelConfirmDoctorSearchFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for MeldeRelConfirmDoctorSearchFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelConfirmDoctorSearchFragmentInjector {

    /**
     * Private, so the class is never instantiated and only its static methods are used.
     */
    private MeldeRelConfirmDoctorSearchFragmentInjector() {
    }

    public static void injectDialogManager(MeldeRelConfirmDoctorSearchFragment target, DialogManager value) {
        // The DialogManager goes into the field named loadingDialog.
        target.loadingDialog = value;
    }

    public static void injectCacheManager(MeldeRelConfirmDoctorSearchFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPresenter(MeldeRelConfirmDoctorSearchFragment target, BaseRequestRxPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MeldeRelConfirmDoctorSearchFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(MeldeRelConfirmDoctorSearchFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectLazyAppBarHelper(MeldeRelConfirmDoctorSearchFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
