/*
 * Assembles a Navigator2 from ActivityNavigationModule.provideMainCoordinator. The factory stores
 * one Provider per dependency. Each get() calls all thirteen in field order, casts each value to
 * the matching parameter type of provideMainManager, and forwards them, with the module, to that
 * static method. Its null check means get() either returns a Navigator2 or throws. No instance is
 * cached here, so the activity, repositories and cache manager are requested again from their
 * providers on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import account.balance.AccountBalanceViewModel;
import app.analytics.FeatureFlags;
import app.auth.LoginSessionManager;
import app.common.StateHolderList;
import app.navigation3.Tracker;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import kotlin.jvm.functions.Function0;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.BaseActivity;
import emergency.EmergencyMessageRepository;

/**
 * Builds a Navigator2 from an activity and thirteen other dependencies through
 * ActivityNavigationModule.provideMainCoordinator.
 */
public final class MainManagerFactory implements Factory {
    public final ActivityNavigationModule module;
    /**
     * Must yield the BaseActivity, the first argument to the coordinator.
     */
    public final Provider uiProvider;
    /**
     * Must yield a LoginSessionManager; get() casts its value to that type.
     */
    public final Provider deviceProvider;
    /**
     * Must yield a ProfileRepository; get() casts its value to that type.
     */
    public final Provider accountProvider;
    /**
     * Must yield an AccountBalanceViewModel, the fourth dependency.
     */
    public final Provider accountBalanceProvider;
    public final Provider prescriptionManagerProvider;
    public final Provider emergencyMessageProvider;
    public final Provider cartProvider;
    public final Provider orderProvider;
    /**
     * Must yield a CacheManager; get() casts its value to that type.
     */
    public final Provider cacheManagerProvider;
    public final Provider stateHolderListProvider;
    public final Provider featureFlagsProvider;
    /**
     * Must yield a kotlin Function0, passed as the twelfth dependency; the raw cast does not check
     * what the function returns.
     */
    public final Provider voidActionProvider;
    /**
     * Must yield the Tracker, the last argument.
     */
    public final Provider trackerProvider;

    /**
     * Every dependency slot has the type Provider, so swapping two arguments still compiles and fails
     * later at a cast in get().
     */
    public MainManagerFactory(ActivityNavigationModule module, Provider uiProvider, Provider deviceProvider, Provider accountProvider, Provider accountBalanceProvider, Provider prescriptionManagerProvider, Provider emergencyMessageProvider, Provider cartProvider, Provider orderProvider, Provider cacheManagerProvider, Provider stateHolderListProvider, Provider featureFlagsProvider, Provider voidActionProvider, Provider trackerProvider) {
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

    /**
     * Forwards its arguments unchanged to the constructor, so the same fourteen-argument order
     * applies.
     */
    public static MainManagerFactory create(ActivityNavigationModule module, Provider uiProvider, Provider deviceProvider, Provider accountProvider, Provider accountBalanceProvider, Provider prescriptionManagerProvider, Provider emergencyMessageProvider, Provider cartProvider, Provider orderProvider, Provider cacheManagerProvider, Provider stateHolderListProvider, Provider featureFlagsProvider, Provider voidActionProvider, Provider trackerProvider) {
        return new MainManagerFactory(module, uiProvider, deviceProvider, accountProvider, accountBalanceProvider, prescriptionManagerProvider, emergencyMessageProvider, cartProvider, orderProvider, cacheManagerProvider, stateHolderListProvider, featureFlagsProvider, voidActionProvider, trackerProvider);
    }

    /**
     * Static path for callers that already hold every dependency; argument order must mirror
     * provideMainCoordinator, activity first and tracker last.
     */
    public static Navigator2 provideMainManager(ActivityNavigationModule instance,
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
                                                Function0 voidAction,
                                                Tracker tracker) {
        // NullPointerException is raised here when the coordinator method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMainCoordinator(activity, loginSessionManager, profileRepository, accountBalanceViewModel, prescriptionManager, emergencyMessageRepository, cartRepository, orderRepository, cacheManager, stateHolderList, featureFlags, voidAction, tracker));
    }

    @Override
    public Navigator2 get() {
        // Providers run left to right, and a throw or failed cast stops the call: a wrong type
        // from cartProvider throws before orderProvider, cacheManagerProvider and the rest are
        // read.
        return provideMainManager(module, (BaseActivity) uiProvider.get(), (LoginSessionManager) deviceProvider.get(), (ProfileRepository) accountProvider.get(), (AccountBalanceViewModel) accountBalanceProvider.get(), (PrescriptionManager) prescriptionManagerProvider.get(), (EmergencyMessageRepository) emergencyMessageProvider.get(), (CartRepository) cartProvider.get(), (OrderRepository) orderProvider.get(), (CacheManager) cacheManagerProvider.get(), (StateHolderList) stateHolderListProvider.get(), (FeatureFlags) featureFlagsProvider.get(), (Function0) voidActionProvider.get(), (Tracker) trackerProvider.get());
    }
}
