/*
 * Static setters that write dependencies straight into fields of the alternative medication
 * details fragment, one field per method. Each method only assigns, so the calls may come in any
 * order, and calling one again replaces the earlier value. Because the fragment sits in another
 * package, every field written here must be public there.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationDetailsFragment;

import app.analytics.ZalnoTroTracking;
import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ZalnoTroAlternativeDetailsInjector {

    public static void injectDialogListener(ZalnoTroAlternativeMedicationDetailsFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ZalnoTroAlternativeMedicationDetailsFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Stores the Lazy wrapper itself, so the AppBarPresenter is not built here; with Dagger's Lazy
     * it is created on the first get call and reused after that.
     */
    public static void injectTracker(ZalnoTroAlternativeMedicationDetailsFragment instance, Lazy<AppBarPresenter> appTracker) {
        instance.lazyAppBarHelper = appTracker;
    }

    public static void injectCoordinator(ZalnoTroAlternativeMedicationDetailsFragment instance, ZalnoTroNavigator coordinator) {
        instance.navigator = coordinator;
    }

    public static void injectPresenter(ZalnoTroAlternativeMedicationDetailsFragment instance, ZalnoTroBasePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Despite the method name, this stores the ZalnoTroTracking argument in messageHelper; the
     * navigator comes from injectCoordinator.
     */
    public static void injectNavigator(ZalnoTroAlternativeMedicationDetailsFragment instance, ZalnoTroTracking messageHelper) {
        instance.messageHelper = messageHelper;
    }
}
