/*
 * Assembles a CartRepository from six dependencies: the PharmacyService, four caches (cart items,
 * prescription list, order list, account balance) and FeatureFlags. Each dependency arrives
 * through its own raw provider stored at construction. get() resolves all six and passes them in
 * the same order to the static provideCartRepository, which forwards them to
 * ServiceModule.provideCartRepository and rejects a null return with NullPointerException. The
 * factory keeps no result, so every get() repeats the whole build.
 */
package app.di;

import app.analytics.FeatureFlags;
import app.remote.api.PharmacyService;
import cart2.CartRepository;

import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.CartItemsCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;

public final class CartRepositoryFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider pharmacyServiceProvider;
    public final dagger.internal.Provider cartItemsCacheProvider;
    public final dagger.internal.Provider prescriptionListCacheProvider;
    public final dagger.internal.Provider orderListCacheProvider;
    public final dagger.internal.Provider accountBalanceCacheProvider;
    public final dagger.internal.Provider featureFlagsProvider;

    /**
     * Argument order must match create() and the field list. All providers share the raw type, so
     * a swapped pair compiles and only fails with ClassCastException in get().
     */
    public CartRepositoryFactory(ServiceModule module, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider cartItemsCacheProvider, dagger.internal.Provider prescriptionListCacheProvider, dagger.internal.Provider orderListCacheProvider, dagger.internal.Provider accountBalanceCacheProvider, dagger.internal.Provider featureFlagsProvider) {
        this.module = module;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.cartItemsCacheProvider = cartItemsCacheProvider;
        this.prescriptionListCacheProvider = prescriptionListCacheProvider;
        this.orderListCacheProvider = orderListCacheProvider;
        this.accountBalanceCacheProvider = accountBalanceCacheProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static CartRepositoryFactory create(ServiceModule module, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider cartItemsCacheProvider, dagger.internal.Provider prescriptionListCacheProvider, dagger.internal.Provider orderListCacheProvider, dagger.internal.Provider accountBalanceCacheProvider, dagger.internal.Provider featureFlagsProvider) {
        return new CartRepositoryFactory(module, pharmacyServiceProvider, cartItemsCacheProvider, prescriptionListCacheProvider, orderListCacheProvider, accountBalanceCacheProvider, featureFlagsProvider);
    }

    /**
     * Can be called without a factory when the six dependencies are already in hand. Despite their
     * names, parameters like apiServiceProvider hold resolved values, not providers.
     */
    public static CartRepository provideCartRepository(ServiceModule module, PharmacyService apiServiceProvider, CartItemsCache cartItemsCacheProvider, PrescriptionListCache prescriptionListCacheProvider, OrderListCache orderListCacheProvider, AccountBalanceCache accountBalanceCacheProvider, FeatureFlags featureFlagsProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartRepository(apiServiceProvider, cartItemsCacheProvider, prescriptionListCacheProvider, orderListCacheProvider, accountBalanceCacheProvider, featureFlagsProvider));
    }

    @Override
    public CartRepository get() {
        // Java evaluates these provider calls left to right, so the service is fetched first and
        // FeatureFlags last. If one provider throws, the later ones are never called and the
        // module is not reached.
        return provideCartRepository(this.module, (PharmacyService) this.pharmacyServiceProvider.get(), (CartItemsCache) this.cartItemsCacheProvider.get(), (PrescriptionListCache) this.prescriptionListCacheProvider.get(), (OrderListCache) this.orderListCacheProvider.get(), (AccountBalanceCache) this.accountBalanceCacheProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
