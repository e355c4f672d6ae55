package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import account.balance.AccountBalanceViewModel;
import app.analytics.FeatureFlags;
import app.auth.LoginSessionManager;
import app.common.StateHolderList;
import app.navigation3.Tracker;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import action.VoidAction;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.BaseActivity;
import emergency.EmergencyMessageRepository;

/**
 * Builds a Navigator2 from an activity and thirteen other dependencies through
 * NavigationModule2.provideMainCoordinator.
 */
public final class MainManagerFactory implements d_2 {
    public final NavigationModule2 module;
    public final h_2 uiProvider;
    /**
     * Yields the LoginSessionManager, and accountProvider yields the ProfileRepository; get()
     * casts each value by its position.
     */
    public final h_2 deviceProvider;
    public final h_2 accountProvider;
    public final h_2 accountBalanceProvider;
    public final h_2 prescriptionManagerProvider;
    public final h_2 emergencyMessageProvider;
    public final h_2 cartProvider;
    public final h_2 orderProvider;
    public final h_2 cacheManagerProvider;
    public final h_2 stateHolderListProvider;
    public final h_2 featureFlagsProvider;
    public final h_2 voidActionProvider;
    public final h_2 trackerProvider;

    /**
     * Every dependency slot has the type h_2, so swapping two arguments still compiles and fails
     * later at a cast in get().
     */
    public MainManagerFactory(NavigationModule2 module, h_2 uiProvider, h_2 deviceProvider, h_2 accountProvider, h_2 accountBalanceProvider, h_2 prescriptionManagerProvider, h_2 emergencyMessageProvider, h_2 cartProvider, h_2 orderProvider, h_2 cacheManagerProvider, h_2 stateHolderListProvider, h_2 featureFlagsProvider, h_2 voidActionProvider, h_2 trackerProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.deviceProvider = deviceProvider;
        this.accountProvider = accountProvider;
        this.accountBalanceProvider = accountBalanceProvider;
        this.prescriptionManagerProvider = prescriptionManagerProvider;
        this.emergencyMessageProvider = emergencyMessageProvider;
        this.cartProvider = cartProvider;
        this.orderProvider = orderProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.stateHolderListProvider = stateHolderListProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.voidActionProvider = voidActionProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MainManagerFactory create(NavigationModule2 module, h_2 uiProvider, h_2 deviceProvider, h_2 accountProvider, h_2 accountBalanceProvider, h_2 prescriptionManagerProvider, h_2 emergencyMessageProvider, h_2 cartProvider, h_2 orderProvider, h_2 cacheManagerProvider, h_2 stateHolderListProvider, h_2 featureFlagsProvider, h_2 voidActionProvider, h_2 trackerProvider) {
        return new MainManagerFactory(module, uiProvider, deviceProvider, accountProvider, accountBalanceProvider, prescriptionManagerProvider, emergencyMessageProvider, cartProvider, orderProvider, cacheManagerProvider, stateHolderListProvider, featureFlagsProvider, voidActionProvider, trackerProvider);
    }

    /**
     * Static entry taking resolved values, so callers can skip the providers; arguments reach
     * provideMainCoordinator in this order.
     */
    public static Navigator2 provideMainManager(NavigationModule2 instance,
                                                BaseActivity activity,
                                                LoginSessionManager loginSessionManager,
                                                ProfileRepository profileRepository,
                                                AccountBalanceViewModel accountBalanceViewModel,
                                                PrescriptionManager prescriptionManager,
                                                EmergencyMessageRepository emergencyMessageRepository,
                                                CartRepository cartRepository,
                                                OrderRepository orderRepository,
                                                CacheManager cacheManager,
                                                StateHolderList stateHolderList,
                                                FeatureFlags featureFlags,
                                                VoidAction voidAction,
                                                Tracker tracker) {
        // These casts repeat the declared parameter types and convert nothing.
        return g_2.d(instance.provideMainCoordinator(activity, (LoginSessionManager) loginSessionManager, (ProfileRepository) profileRepository, (AccountBalanceViewModel) accountBalanceViewModel, (PrescriptionManager) prescriptionManager, (EmergencyMessageRepository) emergencyMessageRepository, (CartRepository) cartRepository, (OrderRepository) orderRepository, (CacheManager) cacheManager, (StateHolderList) stateHolderList, (FeatureFlags) featureFlags, (VoidAction) voidAction, (Tracker) tracker));
    }

    @Override
    public Navigator2 get() {
        // Every provider is queried each time get() runs, in argument order; a provider yielding
        // the wrong type throws ClassCastException at its cast.
        return provideMainManager(module, (BaseActivity) uiProvider.get(), (LoginSessionManager) deviceProvider.get(), (ProfileRepository) accountProvider.get(), (AccountBalanceViewModel) accountBalanceProvider.get(), (PrescriptionManager) prescriptionManagerProvider.get(), (EmergencyMessageRepository) emergencyMessageProvider.get(), (CartRepository) cartProvider.get(), (OrderRepository) orderProvider.get(), (CacheManager) cacheManagerProvider.get(), (StateHolderList) stateHolderListProvider.get(), (FeatureFlags) featureFlagsProvider.get(), (VoidAction) voidActionProvider.get(), (Tracker) trackerProvider.get());
    }
}
