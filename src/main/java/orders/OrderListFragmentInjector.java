/*
 * Assigns seven dependencies to an OrderListFragment's fields through static methods, one per
 * field. There is no validation and no required order, and a repeated call overwrites the earlier
 * value.
 */
package orders;

import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.OrderListFragment;
import dagger.Lazy;
import orders.ui.OrderActionViewModel;

/**
 * Members injector for OrderListFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OrderListFragmentInjector {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private OrderListFragmentInjector() {
    }

    /**
     * The Lazy AppBarPresenter is stored in lazyAppBarHelper, so the presenter is built only when
     * the fragment first calls get().
     */
    public static void injectViewModelFactory(OrderListFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectPresenter(OrderListFragment target, OrderActionViewModel value) {
        // The OrderActionViewModel is assigned to the fragment's presenter field.
        target.presenter = value;
    }

    public static void injectDialogManager(OrderListFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(OrderListFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * FeatureFlags goes into the field featureFlags here, whereas the order-details injectors use
     * appFeatureFlags.
     */
    public static void injectFeatureFlags(OrderListFragment target, FeatureFlags value) {
        target.featureFlags = value;
    }

    public static void injectNavigator(OrderListFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(OrderListFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
