/*
 * Static setters that write each dependency of an OrderDetailsFragment straight into one of its
 * public fields, from the presenter through repositories to a lazily resolved app bar presenter
 * and a cache manager. Every method assigns exactly one distinct field with no null check, so they
 * are independent of each other and can run in any order; calling one twice replaces the earlier
 * value.
 */
package orders.ui;

import app.orders.OrderRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.OrderDetailsFragment;

import app.payment.savingscards.PaymentMethodRepository;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;

import app.prescription2.PrescriptionManager;

import app.navigation4.Navigator2;

import app.address.data.AddressStore;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class OrderDetailsInjector {
    /**
     * Method names here do not track the stored types, so match by parameter type: this one sets
     * featureHelper from a CheckoutActions.
     */
    public static void injectDetailsViewModel(OrderDetailsFragment instance, CheckoutActions featureHelper) {
        instance.featureHelper = featureHelper;
    }

    /**
     * Sets appFeatureFlags from FeatureFlags; the fragment's presenter is set by injectOrderState
     * instead.
     */
    public static void injectOrderPresenter(OrderDetailsFragment instance, FeatureFlags appFeatureFlags) {
        instance.appFeatureFlags = appFeatureFlags;
    }

    public static void injectOrderState(OrderDetailsFragment instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialogManager(OrderDetailsFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectRefillViewModel(OrderDetailsFragment instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void injectNavigator(OrderDetailsFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores a PrescriptionManager in the prescriptionRepository field.
     */
    public static void injectEventTracker(OrderDetailsFragment instance, PrescriptionManager prescriptionRepository) {
        instance.prescriptionRepository = prescriptionRepository;
    }

    /**
     * Stores an AddressStore in the addressRepository field.
     */
    public static void injectFormHelper(OrderDetailsFragment instance, AddressStore addressRepository) {
        instance.addressRepository = addressRepository;
    }

    /**
     * Stores a PaymentMethodRepository in the paymentMethodRepository field.
     */
    public static void injectActionCallbacks(OrderDetailsFragment instance, PaymentMethodRepository paymentMethodRepository) {
        instance.paymentMethodRepository = paymentMethodRepository;
    }

    public static void injectPreferences(OrderDetailsFragment instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    /**
     * Keeps the Dagger Lazy wrapper, so the AppBarPresenter is only obtained once get() is called
     * on it.
     */
    public static void injectAnalytics(OrderDetailsFragment instance, Lazy<AppBarPresenter> appBarHelper) {
        instance.lazyAppBarHelper = appBarHelper;
    }

    /**
     * Stores the reference as given; whether the cache manager is shared with other screens
     * depends on whoever supplies it.
     */
    public static void injectCacheManager(OrderDetailsFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }
}
