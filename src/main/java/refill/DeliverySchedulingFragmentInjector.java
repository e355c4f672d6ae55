/*
 * Fills six fields of a DeliverySchedulingFragment, one per static method. Each method copies its
 * argument into a distinct field without checking it, so the order of the calls doesn't matter and
 * calling one again replaces the earlier value. The fields must be public, because the fragment
 * sits in another package.
 */
package refill;

import app.cart.review.BaseRefillOrderPresenter;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;
import dagger.Lazy;

/**
 * Members injector for DeliverySchedulingFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DeliverySchedulingFragmentInjector {

    /**
     * The constructor is private, so only the static setters are usable.
     */
    private DeliverySchedulingFragmentInjector() {
    }

    public static void injectPresenter(DeliverySchedulingFragment target, BaseRefillOrderPresenter value) {
        target.presenter = value;
    }

    public static void injectViewModelFactory(DeliverySchedulingFragment target, Lazy<AppBarPresenter> value) {
        // Stores the Lazy<AppBarPresenter> in lazyAppBarHelper, which puts off building the
        // presenter until the first get() on that wrapper.
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(DeliverySchedulingFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCartRepository(DeliverySchedulingFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    public static void injectOrderRepository(DeliverySchedulingFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectPrescriptionRepository(DeliverySchedulingFragment target, PrescriptionManager value) {
        // The prescriptionRepository field receives a PrescriptionManager, stored as given.
        target.prescriptionRepository = value;
    }
}
