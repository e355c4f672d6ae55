/*
 * Fills HomeFragment's seven injected fields from another package, each through a static method
 * that makes one assignment, so every field written must be public. The methods return nothing,
 * check nothing for null and share no state, so they can run in any order, and a second call
 * replaces the field. Two of the values arrive as Lazy wrappers and are stored unopened.
 */
package home;

import app.analytics.EsiAnalyticsTracker;
import app.navigation4.CartFabController;
import app.navigation4.Navigator2;
import app.navigation3.Tracker;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.home.HomeFragment;
import dagger.Lazy;

/**
 * Members injector for HomeFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class HomeFragmentInjector {

    private HomeFragmentInjector() {
    }

    public static void setLazyAppBarHelper(HomeFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setNavigator(HomeFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The Tracker goes into hostHelper.
     */
    public static void setTracker(HomeFragment target, Tracker value) {
        target.hostHelper = value;
    }

    public static void setDialogManager(HomeFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setLazyCartHelper(HomeFragment target, Lazy<CartFabController> value) {
        target.lazyCartHelper = value;
    }

    public static void setCacheManager(HomeFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * The EsiAnalyticsTracker goes into uiBuilder.
     */
    public static void injectUiBuilder(HomeFragment target, EsiAnalyticsTracker value) {
        target.uiBuilder = value;
    }
}
