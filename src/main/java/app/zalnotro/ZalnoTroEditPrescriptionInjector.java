/*
 * Static setters that write dependencies into public fields of the edit prescription fragment, one
 * field per method. Each call just assigns, so order does not matter, and a repeated call
 * overwrites the earlier value.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroEditPrescriptionFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.lansatra.ZalnoTroRepository;

public abstract class ZalnoTroEditPrescriptionInjector {

    public static void injectDialogListener(ZalnoTroEditPrescriptionFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ZalnoTroEditPrescriptionFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Keeps the Lazy wrapper rather than the presenter, so building the AppBarPresenter waits
     * until the fragment calls get.
     */
    public static void injectTracker(ZalnoTroEditPrescriptionFragment instance, Lazy<AppBarPresenter> appTracker) {
        instance.lazyAppBarHelper = appTracker;
    }

    /**
     * This fragment takes a Navigator2 router, unlike the ZalnoTroNavigator given to the pricing
     * and alternatives fragments.
     */
    public static void injectRouter(ZalnoTroEditPrescriptionFragment instance, Navigator2 router) {
        instance.navigator = router;
    }

    public static void injectPresenter(ZalnoTroEditPrescriptionFragment instance, ZalnoTroBasePresenter2 presenter) {
        instance.presenter = presenter;
    }

    /**
     * The repository argument is named eventBus but is stored as zalnoTroRepository.
     */
    public static void injectEventBus(ZalnoTroEditPrescriptionFragment instance, ZalnoTroRepository eventBus) {
        instance.zalnoTroRepository = eventBus;
    }

    /**
     * Stores the ProfileRepository in profileRepository; nothing is formatted here despite the
     * method name.
     */
    public static void injectFormatter(ZalnoTroEditPrescriptionFragment instance, ProfileRepository profileRepositoryRational) {
        instance.profileRepository = profileRepositoryRational;
    }
}
