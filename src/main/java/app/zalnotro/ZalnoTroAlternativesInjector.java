/*
 * Static setters that write dependencies into public fields of the alternative medications
 * fragment, each method assigning exactly one field. No method reads or checks its argument, so a
 * null passed in is stored as is, and the calls need no fixed order.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationsFragment;

import app.analytics.ZalnoTroTracking;
import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ZalnoTroAlternativesInjector {

    public static void injectDialogListener(ZalnoTroAlternativeMedicationsFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ZalnoTroAlternativeMedicationsFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Only the Lazy wrapper is stored; the AppBarPresenter behind it is created when the fragment
     * first calls get.
     */
    public static void injectTracker(ZalnoTroAlternativeMedicationsFragment instance, Lazy<AppBarPresenter> appTracker) {
        instance.lazyAppBarHelper = appTracker;
    }

    public static void injectCoordinator(ZalnoTroAlternativeMedicationsFragment instance, ZalnoTroNavigator coordinator) {
        instance.navigator = coordinator;
    }

    public static void injectPresenter(ZalnoTroAlternativeMedicationsFragment instance, PharmacySearchPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Fills messageHelper with the tracking object, not the navigator field, which
     * injectCoordinator sets.
     */
    public static void injectNavigator(
            ZalnoTroAlternativeMedicationsFragment instance,
            ZalnoTroTracking messageHelper) {
        instance.messageHelper = messageHelper;
    }
}
