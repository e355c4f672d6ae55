/*
 * Creates an OrdersViewModel2 from five dependencies. get() reads each provider, casts its result
 * to the matching constructor parameter type, and passes the values in constructor order to
 * newInstance. No instance is cached, so two get() calls give two distinct view models, each built
 * from values read fresh from the providers. newInstance can also be called directly when the five
 * values are already at hand.
 */
package orders;

import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import app.common.OrderFilter;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import com.fentero.patient.ui.orders2.OrdersViewModel2;

/**
 * Builds OrdersViewModel2 through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance (the view-model map of the component holds this factory).
 */
public final class OrderViewModelFactory implements dagger.internal.Factory<OrdersViewModel2> {
    public final dagger.internal.Provider ordersTrackingProvider;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider appFeatureFlagsProvider;
    public final dagger.internal.Provider orderRepositoryProvider;
    public final dagger.internal.Provider orderListFilterProvider;

    public OrderViewModelFactory(dagger.internal.Provider ordersTrackingProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider appFeatureFlagsProvider, dagger.internal.Provider orderRepositoryProvider, dagger.internal.Provider orderListFilterProvider) {
        this.ordersTrackingProvider = ordersTrackingProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.appFeatureFlagsProvider = appFeatureFlagsProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.orderListFilterProvider = orderListFilterProvider;
    }

    public static OrderViewModelFactory create(dagger.internal.Provider ordersTrackingProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider appFeatureFlagsProvider, dagger.internal.Provider orderRepositoryProvider, dagger.internal.Provider orderListFilterProvider) {
        return new OrderViewModelFactory(ordersTrackingProvider, profileRepositoryProvider, appFeatureFlagsProvider, orderRepositoryProvider, orderListFilterProvider);
    }

    /**
     * The argument order is fixed by OrdersViewModel2's constructor: tracking, profile repository,
     * feature flags, order repository, then filter. Providers passed to create in another order
     * would fail in get() with ClassCastException, since each cast expects one specific type.
     */
    public static OrdersViewModel2 newInstance(SessionAnalytics ordersTracking, ProfileRepository profileRepository, FeatureFlags appFeatureFlags, OrderRepository orderRepository, OrderFilter orderListFilter) {
        return new OrdersViewModel2(ordersTracking, profileRepository, appFeatureFlags, orderRepository, orderListFilter);
    }

    @Override
    public OrdersViewModel2 get() {
        // Each cast throws ClassCastException if its provider yields another type. No null check
        // is made, so a null from any provider reaches the constructor unchanged.
        return newInstance((SessionAnalytics) ordersTrackingProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (FeatureFlags) appFeatureFlagsProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (OrderFilter) orderListFilterProvider.get());
    }
}
