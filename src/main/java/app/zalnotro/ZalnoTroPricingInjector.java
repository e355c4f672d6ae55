/*
 * Static setters that write dependencies into public fields of the pricing details fragment, one
 * field per method. Each setter only assigns its argument, so the calls can come in any order, and
 * a second call to the same setter replaces the first value.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroPricingDetailsFragment;

import app.analytics.FeatureFlags;
import app.analytics.ZalnoTroTracking;
import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.lansatra.ZalnoTroRepository;

public abstract class ZalnoTroPricingInjector {

    /**
     * Named injectPresenter, but it fills appFeatureFlags; the presenter field comes from
     * injectDetailsPresenter.
     */
    public static void injectPresenter(ZalnoTroPricingDetailsFragment instance, FeatureFlags featureFlags) {
        instance.appFeatureFlags = featureFlags;
    }

    public static void injectDialogListener(ZalnoTroPricingDetailsFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ZalnoTroPricingDetailsFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Stores the Dagger Lazy wrapper, so the AppBarPresenter is created on the fragment's first
     * get rather than at injection.
     */
    public static void injectTracker(ZalnoTroPricingDetailsFragment instance, Lazy<AppBarPresenter> appTracker) {
        instance.lazyAppBarHelper = appTracker;
    }

    public static void injectCoordinator(ZalnoTroPricingDetailsFragment instance, ZalnoTroNavigator coordinator) {
        instance.navigator = coordinator;
    }

    public static void injectDetailsPresenter(ZalnoTroPricingDetailsFragment instance, ZalnoTroQuotePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the repository passed as two in zalnoTroRepository.
     */
    public static void injectEventBus(ZalnoTroPricingDetailsFragment instance, ZalnoTroRepository two) {
        instance.zalnoTroRepository = two;
    }

    /**
     * Writes zalnoTroTracking, not the navigator field, which is set by injectCoordinator.
     */
    public static void injectNavigator(ZalnoTroPricingDetailsFragment instance, ZalnoTroTracking coordinator) {
        instance.zalnoTroTracking = coordinator;
    }
}
