package app.di;

import app.analytics.FeatureFlags;
import app.remote.api.PharmacyService;
import cart2.CartRepository;

import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.CartItemsCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;

/**
 * Supplies the CartRepository from the service module, combining the pharmacy API with four local
 * caches and feature flags. Every get() resolves all six providers and asks the module again, so
 * this factory holds no repository of its own.
 */
public final class CartRepositoryFactory implements aq.d_2 {
    public final ServiceModule module;
    public final aq.h_2 pharmacyServiceProvider;
    public final aq.h_2 cartItemsCacheProvider;
    public final aq.h_2 prescriptionListCacheProvider;
    public final aq.h_2 orderListCacheProvider;
    public final aq.h_2 accountBalanceCacheProvider;
    public final aq.h_2 featureFlagsProvider;

    public CartRepositoryFactory(ServiceModule module, aq.h_2 pharmacyServiceProvider, aq.h_2 cartItemsCacheProvider, aq.h_2 prescriptionListCacheProvider, aq.h_2 orderListCacheProvider, aq.h_2 accountBalanceCacheProvider, aq.h_2 featureFlagsProvider) {
        this.module = module;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.cartItemsCacheProvider = cartItemsCacheProvider;
        this.prescriptionListCacheProvider = prescriptionListCacheProvider;
        this.orderListCacheProvider = orderListCacheProvider;
        this.accountBalanceCacheProvider = accountBalanceCacheProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static CartRepositoryFactory create(ServiceModule module, aq.h_2 pharmacyServiceProvider, aq.h_2 cartItemsCacheProvider, aq.h_2 prescriptionListCacheProvider, aq.h_2 orderListCacheProvider, aq.h_2 accountBalanceCacheProvider, aq.h_2 featureFlagsProvider) {
        return new CartRepositoryFactory(module, pharmacyServiceProvider, cartItemsCacheProvider, prescriptionListCacheProvider, orderListCacheProvider, accountBalanceCacheProvider, featureFlagsProvider);
    }

    /**
     * The four caches are distinct types, so swapping two arguments here fails to compile rather
     * than silently mixing caches.
     */
    public static CartRepository provideCartRepository(ServiceModule module, PharmacyService apiServiceProvider, CartItemsCache cartItemsCacheProvider, PrescriptionListCache prescriptionListCacheProvider, OrderListCache orderListCacheProvider, AccountBalanceCache accountBalanceCacheProvider, FeatureFlags featureFlagsProvider) {
        return (CartRepository) aq.g_2.d(module.provideCartRepository(apiServiceProvider, cartItemsCacheProvider, prescriptionListCacheProvider, orderListCacheProvider, accountBalanceCacheProvider, featureFlagsProvider));
    }

    @Override
    public CartRepository get() {
        // Providers resolve left to right in field order. A provider bound to the wrong type
        // throws ClassCastException at its cast.
        return provideCartRepository(this.module, (PharmacyService) this.pharmacyServiceProvider.get(), (CartItemsCache) this.cartItemsCacheProvider.get(), (PrescriptionListCache) this.prescriptionListCacheProvider.get(), (OrderListCache) this.orderListCacheProvider.get(), (AccountBalanceCache) this.accountBalanceCacheProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
