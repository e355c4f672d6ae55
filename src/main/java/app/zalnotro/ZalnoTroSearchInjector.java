/*
 * Assigns each injected dependency of ZalnoTroSearchFragment straight into its field, one static
 * method per field, with no state kept here. The order of the calls does not matter; repeating one
 * overwrites the field, and null is stored without a check. The fragment lives in another package,
 * so each field written here has to be public.
 */
package app.zalnotro;

import app.lansatra.ZalnoTroRepository;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchFragment;
import dagger.Lazy;
import app.location.ChooseAddressInteractor;

/**
 * Members injector for ZalnoTroSearchFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroSearchInjector {

    private ZalnoTroSearchInjector() {
    }

    /**
     * Lazy postpones creating the AppBarPresenter until the fragment's first get().
     */
    public static void injectTracker(ZalnoTroSearchFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogListener(ZalnoTroSearchFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ZalnoTroSearchFragment target, ZalnoTroNavigator value) {
        target.navigator = value;
    }

    /**
     * The fragment holds only the abstract ZalnoTroSearchScreenPresenter type, so it depends on no
     * particular implementation.
     */
    public static void injectPresenter(ZalnoTroSearchFragment target, ZalnoTroSearchScreenPresenter value) {
        target.presenter = value;
    }

    public static void injectProfileRepository(ZalnoTroSearchFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * The ChooseAddressInteractor is stored in locationRepository.
     */
    public static void injectLocationRepository(ZalnoTroSearchFragment target, ChooseAddressInteractor value) {
        target.locationRepository = value;
    }

    public static void injectZalnoTroRepository(ZalnoTroSearchFragment target, ZalnoTroRepository value) {
        target.zalnoTroRepository = value;
    }

    public static void injectCacheManager(ZalnoTroSearchFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
