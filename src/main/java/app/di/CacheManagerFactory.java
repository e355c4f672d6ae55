/*
 * Assembles a CacheManager from twelve separate caches through CacheModule.provideCacheManager.
 * The factory holds one Provider per cache. Each get() calls all twelve in declaration order,
 * casts each value to its cache type, and passes them to the static provideCacheManager, which
 * rejects a null module result. The CacheManager is not stored, so repeated get() calls reach the
 * module each time; whether the caches themselves are shared depends on the providers handed in.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.core.data.local.cache.CartItemsCache;
import com.fentero.core.data.local.cache.CoveragesCache;
import com.fentero.core.data.local.cache.IdCardCache;
import com.fentero.core.data.local.cache.IraEnrollmentCache;
import com.fentero.core.data.local.cache.LoginCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.OrderSearchCache;
import com.fentero.core.data.local.cache.SelbeToCache;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;

public final class CacheManagerFactory implements Factory {
    /**
     * Module that builds the CacheManager; it is used on every get().
     */
    public final CacheModule module;
    /**
     * One provider per cache; field order matches the constructor, create(), provideCacheManager
     * and the module call, and get() relies on that pairing.
     */
    public final Provider prescriptionListProvider;
    public final Provider idCardProvider;
    public final Provider orderListProvider;
    public final Provider accountBalanceProvider;
    public final Provider coveragesProvider;
    public final Provider cartItemsProvider;
    public final Provider loginProvider;
    public final Provider orderSearchProvider;
    /**
     * Must yield a SelbeToCache, passed as the ninth cache argument.
     */
    public final Provider selbeToProvider;
    public final Provider prescriptionSearchProvider;
    public final Provider prescriptionFilterProvider;
    /**
     * Last of the twelve; its value becomes the final argument to the module.
     */
    public final Provider iraEnrollmentProvider;

    /**
     * All twelve providers share the type Provider, so a swapped argument compiles and surfaces as a
     * ClassCastException in get().
     */
    public CacheManagerFactory(CacheModule module, Provider prescriptionListProvider, Provider idCardProvider, Provider orderListProvider, Provider accountBalanceProvider, Provider coveragesProvider, Provider cartItemsProvider, Provider loginProvider, Provider orderSearchProvider, Provider selbeToProvider, Provider prescriptionSearchProvider, Provider prescriptionFilterProvider, Provider iraEnrollmentProvider) {
        this.module = module;
        this.prescriptionListProvider = prescriptionListProvider;
        this.idCardProvider = idCardProvider;
        this.orderListProvider = orderListProvider;
        this.accountBalanceProvider = accountBalanceProvider;
        this.coveragesProvider = coveragesProvider;
        this.cartItemsProvider = cartItemsProvider;
        this.loginProvider = loginProvider;
        this.orderSearchProvider = orderSearchProvider;
        this.selbeToProvider = selbeToProvider;
        this.prescriptionSearchProvider = prescriptionSearchProvider;
        this.prescriptionFilterProvider = prescriptionFilterProvider;
        this.iraEnrollmentProvider = iraEnrollmentProvider;
    }

    /**
     * Only forwards to the constructor, so the same thirteen-argument order applies here.
     */
    public static CacheManagerFactory create(CacheModule module, Provider prescriptionListProvider, Provider idCardProvider, Provider orderListProvider, Provider accountBalanceProvider, Provider coveragesProvider, Provider cartItemsProvider, Provider loginProvider, Provider orderSearchProvider, Provider selbeToProvider, Provider prescriptionSearchProvider, Provider prescriptionFilterProvider, Provider iraEnrollmentProvider) {
        return new CacheManagerFactory(module, prescriptionListProvider, idCardProvider, orderListProvider, accountBalanceProvider, coveragesProvider, cartItemsProvider, loginProvider, orderSearchProvider, selbeToProvider, prescriptionSearchProvider, prescriptionFilterProvider, iraEnrollmentProvider);
    }

    /**
     * Usable without a factory instance when all twelve caches are already at hand; parameter
     * order must match provideCacheManager on the module.
     */
    public static CacheManager provideCacheManager(CacheModule instance,
                                                   PrescriptionListCache prescriptionListCache,
                                                   IdCardCache idCardCache,
                                                   OrderListCache orderListCache,
                                                   AccountBalanceCache accountBalanceCache,
                                                   CoveragesCache coveragesCache,
                                                   CartItemsCache cartItemsCache,
                                                   LoginCache loginCache,
                                                   OrderSearchCache orderSearchCache,
                                                   SelbeToCache selbeToCache,
                                                   PrescriptionSearchCache prescriptionSearchCache,
                                                   PrescriptionFilterCache prescriptionFilterCache,
                                                   IraEnrollmentCache iraEnrollmentCache) {
        // NullPointerException is thrown here if the module returns null, so get() never returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideCacheManager(prescriptionListCache, idCardCache, orderListCache, accountBalanceCache, coveragesCache, cartItemsCache, loginCache, orderSearchCache, selbeToCache, prescriptionSearchCache, prescriptionFilterCache, iraEnrollmentCache));
    }

    @Override
    public CacheManager get() {
        // Providers are invoked left to right, so a failure stops the rest: if idCardProvider
        // returned an OrderListCache, the IdCardCache cast throws, and orderListProvider,
        // accountBalanceProvider and every later provider are never called, nor is the module.
        return provideCacheManager(module, (PrescriptionListCache) prescriptionListProvider.get(), (IdCardCache) idCardProvider.get(), (OrderListCache) orderListProvider.get(), (AccountBalanceCache) accountBalanceProvider.get(), (CoveragesCache) coveragesProvider.get(), (CartItemsCache) cartItemsProvider.get(), (LoginCache) loginProvider.get(), (OrderSearchCache) orderSearchProvider.get(), (SelbeToCache) selbeToProvider.get(), (PrescriptionSearchCache) prescriptionSearchProvider.get(), (PrescriptionFilterCache) prescriptionFilterProvider.get(), (IraEnrollmentCache) iraEnrollmentProvider.get());
    }
}
