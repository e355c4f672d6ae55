/*
 * Sets six dependencies on a NewOrderSummaryFragment by plain field assignment, one static method
 * per field. The setters are independent, accept null, and overwrite on repeat calls.
 */
package orders;

import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders2.NewOrderSummaryFragment;
import dagger.Lazy;

/**
 * Members injector for NewOrderSummaryFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NewOrderSummaryFragmentInjector {

    /**
     * No instances can be made; only the static setters are reachable.
     */
    private NewOrderSummaryFragmentInjector() {
    }

    public static void setResourceProvider(NewOrderSummaryFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setDialogHelper(NewOrderSummaryFragment target, DialogManager value) {
        // The DialogManager goes into the field dialogs, not dialogManager as in the order-details
        // injectors.
        target.dialogs = value;
    }

    public static void setNavigator(NewOrderSummaryFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setSessionAnalytics(NewOrderSummaryFragment target, SessionAnalytics value) {
        // The SessionAnalytics is stored as ordersTracking.
        target.ordersTracking = value;
    }

    public static void setFeatureFlags(NewOrderSummaryFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectOrderRepository(NewOrderSummaryFragment target, OrderRepository value) {
        target.orderRepository = value;
    }
}
