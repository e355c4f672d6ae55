/*
 * Assigns ten dependencies directly to a NewOrderDetailsFragment's fields through static methods,
 * one per field. No setter validates its value or depends on another, so they may run in any
 * order. A second call to the same setter replaces the first value.
 */
package orders;

import app.address.data.AddressStore;
import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import app.orders.OrderRepository;
import app.payment.savingscards.PaymentMethodRepository;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders2.NewOrderDetailsFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for NewOrderDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NewOrderDetailsFragmentInjector {

    private NewOrderDetailsFragmentInjector() {
    }

    /**
     * Only the Lazy handle is stored in lazyAppBarHelper. The AppBarPresenter is resolved on the
     * fragment's first get(), and Dagger's Lazy returns that same instance on later calls.
     */
    public static void setResourceProvider(NewOrderDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setDialogHelper(NewOrderDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setNavigator(NewOrderDetailsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The SessionAnalytics goes into the field ordersTracking, so fragment code must read it under
     * that name.
     */
    public static void setSessionAnalytics(NewOrderDetailsFragment target, SessionAnalytics value) {
        target.ordersTracking = value;
    }

    public static void setProfileRepository(NewOrderDetailsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * The AddressStore is stored under addressRepository.
     */
    public static void setAddressStore(NewOrderDetailsFragment target, AddressStore value) {
        target.addressRepository = value;
    }

    /**
     * The cache manager is kept as passed; this class neither creates nor scopes it.
     */
    public static void setCacheManager(NewOrderDetailsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setFeatureFlags(NewOrderDetailsFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectOrderRepository(NewOrderDetailsFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectPaymentMethodRepository(NewOrderDetailsFragment target, PaymentMethodRepository value) {
        target.paymentMethodRepository = value;
    }
}
