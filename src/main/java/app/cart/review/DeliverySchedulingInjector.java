/*
 * Writes six dependencies into fields of DeliverySchedulingFragment: a cart repository, a dialog
 * manager, a lazy app bar presenter, an order repository, a prescription manager and a refill
 * order presenter. Each method is a single unchecked field assignment, so call order does not
 * matter and a repeated call replaces the earlier value.
 */
package app.cart.review;

import cart2.CartRepository;

import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class DeliverySchedulingInjector {

    public static void injectRepository(DeliverySchedulingFragment refillOrderFragment, CartRepository baseOrderRepository) {
        refillOrderFragment.cartRepository = baseOrderRepository;
    }

    public static void injectDialogManager(DeliverySchedulingFragment refillOrderFragment, DialogManager dialogManager) {
        refillOrderFragment.dialogManager = dialogManager;
    }
    /**
     * The app bar presenter is stored still wrapped in Dagger's Lazy, so it is only created when
     * get() is first called on it.
     */
    public static void injectNavigator(DeliverySchedulingFragment refillOrderFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        refillOrderFragment.lazyAppBarHelper = lazyAppBarHelper;
    }
    public static void injectCalendar(DeliverySchedulingFragment refillOrderFragment, OrderRepository baseCheckoutHelper) {
        refillOrderFragment.orderRepository = baseCheckoutHelper;
    }

    public static void injectTracker(DeliverySchedulingFragment refillOrderFragment, PrescriptionManager refillRepository) {
        refillOrderFragment.prescriptionRepository = refillRepository;
    }

    public static void injectViewModel(DeliverySchedulingFragment refillOrderFragment, BaseRefillOrderPresenter baseRefillOrderViewModel) {
        refillOrderFragment.presenter = baseRefillOrderViewModel;
    }
}
