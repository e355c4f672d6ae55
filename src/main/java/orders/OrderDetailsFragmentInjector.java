/*
 * Fills twelve fields of an OrderDetailsFragment, one static method per field, each a direct
 * assignment with no null check. The methods do not call one another and need no set order;
 * repeating one replaces the earlier value. Several method names differ from the field they set,
 * so go by the field name in each body.
 */
package orders;

import app.address.data.AddressStore;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.OrderDetailsFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import orders.ui.OrderPresenter;
import app.payment.savingscards.PaymentMethodRepository;

/**
 * Members injector for OrderDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OrderDetailsFragmentInjector {

    /**
     * Empty and private, so the class has no instances.
     */
    private OrderDetailsFragmentInjector() {
    }

    /**
     * Stores the Lazy AppBarPresenter in lazyAppBarHelper. The presenter is created only on the
     * fragment's first get().
     */
    public static void injectViewModelFactory(OrderDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectFeatureFlags(OrderDetailsFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectDialogManager(OrderDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The OrderPresenter is assigned as given; this method does not attach a view to it.
     */
    public static void injectPresenter(OrderDetailsFragment target, OrderPresenter value) {
        target.presenter = value;
    }

    public static void injectCacheManager(OrderDetailsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * A PrescriptionManager is stored in prescriptionRepository.
     */
    public static void injectPrescriptionRepository(OrderDetailsFragment target, PrescriptionManager value) {
        target.prescriptionRepository = value;
    }

    public static void injectPaymentMethodRepository(OrderDetailsFragment target, PaymentMethodRepository value) {
        target.paymentMethodRepository = value;
    }

    /**
     * The AddressStore goes into addressRepository.
     */
    public static void injectAddressRepository(OrderDetailsFragment target, AddressStore value) {
        target.addressRepository = value;
    }

    /**
     * The CheckoutActions is stored in the field featureHelper.
     */
    public static void injectFeatureHelper(OrderDetailsFragment target, CheckoutActions value) {
        target.featureHelper = value;
    }

    public static void injectNavigator(OrderDetailsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(OrderDetailsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectOrderRepository(OrderDetailsFragment target, OrderRepository value) {
        target.orderRepository = value;
    }
}
