/*
 * Sets each injected field of ZalnoTroAlternativeMedicationDetailsFragment by plain assignment,
 * one static method per field. The methods keep no state and don't depend on each other, so they
 * can run in any order. A second call overwrites the field, and a null argument is stored without
 * a check.
 */
package app.zalnotro;

import app.analytics.ZalnoTroTracking;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for ZalnoTroAlternativeMedicationDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroAlternativeMedicationDetailsInjector {

    private ZalnoTroAlternativeMedicationDetailsInjector() {
    }

    /**
     * Dagger's Lazy defers building the AppBarPresenter until the fragment's first get().
     */
    public static void injectTracker(ZalnoTroAlternativeMedicationDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogListener(ZalnoTroAlternativeMedicationDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(ZalnoTroAlternativeMedicationDetailsFragment target, ZalnoTroBasePresenter value) {
        target.presenter = value;
    }

    /**
     * The ZalnoTroTracking value is stored in messageHelper.
     */
    public static void injectNavigator(ZalnoTroAlternativeMedicationDetailsFragment target, ZalnoTroTracking value) {
        target.messageHelper = value;
    }

    public static void injectCacheManager(ZalnoTroAlternativeMedicationDetailsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
