/*
 * Static setters that write dependencies directly into public fields of an OrderListFragment,
 * including an OrderActionViewModel as its presenter and a cache manager. Each assigns one
 * distinct field with no null check, so the calls can run in any order and a repeat call replaces
 * the value.
 */
package orders.ui;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.OrderListFragment;

import app.analytics.FeatureFlags;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class OrderListInjector {
    public static void injectOrderViewModel(OrderListFragment instance, OrderActionViewModel orderViewModel) {
        instance.presenter = orderViewModel;
    }

    public static void injectDialogManager(OrderListFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectNavigator(OrderListFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets featureFlags, not a presenter; the presenter comes from injectOrderViewModel.
     */
    public static void injectOrderPresenter(OrderListFragment instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void injectPreferences(OrderListFragment instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    /**
     * Keeps the Lazy wrapper itself, so the AppBarPresenter is only built when get() is called on
     * it.
     */
    public static void injectAnalytics(OrderListFragment instance, Lazy<AppBarPresenter> appBarHelper) {
        instance.lazyAppBarHelper = appBarHelper;
    }

    public static void injectCacheManager(OrderListFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }
}
