/*
 * Supplies the app's in-memory caches and a CacheManager over twelve of them. Each cache method
 * calls a no-argument constructor, so every call makes a fresh cache; whether repositories and the
 * manager share one instance depends on the component reusing results, not on this module.
 * provideCacheManager takes the caches as parameters and puts them into one list for the manager.
 * EmergencyMessageCache, FragmentScopedCacheManager and the two plain Cache<Any> instances are not
 * in that list, so nothing the manager does to its caches reaches them.
 */
package app.di

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.EmergencyMessageCache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.IdCardCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.local.cache.LoginCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.OrderSearchCache
import com.fentero.core.data.local.cache.PrescriptionFilterCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.cache.PrescriptionSearchCache
import com.fentero.core.data.local.cache.SelbeToCache

/**
 * The app-wide caches. AppComponent2 wraps each provider in DoubleCheck, so every cache is built
 * once and the CacheManager clears the same instances the repositories fill.
 */
class CacheModule {

    fun provideAccountBalanceCache(): AccountBalanceCache = AccountBalanceCache()

    fun provideCartItemsCache(): CartItemsCache = CartItemsCache()

    fun provideCoveragesCache(): CoveragesCache = CoveragesCache()

    fun provideEmergencyMessageCache(): EmergencyMessageCache = EmergencyMessageCache()

    /**
     * A separate manager, built with no caches handed in and kept outside the CacheManager list.
     */
    fun provideFragmentScopedCacheManager(): FragmentScopedCacheManager = FragmentScopedCacheManager()

    /**
     * The generic and refill caches share the Cache<Any> type and the same constructor, so only
     * the method called tells them apart.
     */
    fun provideGenericCache(): Cache<Any> = Cache()

    /** The refill cache is an in-memory Cache of its own, like the generic one. */
    fun provideRefillCache(): Cache<Any> = Cache()

    fun provideIdCardCache(): IdCardCache = IdCardCache()

    fun provideIraEnrollmentCache(): IraEnrollmentCache = IraEnrollmentCache()

    fun provideLoginCache(): LoginCache = LoginCache()

    fun provideOrderListCache(): OrderListCache = OrderListCache()

    fun provideOrderSearchCache(): OrderSearchCache = OrderSearchCache()

    fun providePrescriptionFilterCache(): PrescriptionFilterCache = PrescriptionFilterCache()

    fun providePrescriptionListCache(): PrescriptionListCache = PrescriptionListCache()

    fun providePrescriptionSearchCache(): PrescriptionSearchCache = PrescriptionSearchCache()

    fun provideSelbeToCache(): SelbeToCache = SelbeToCache()

    /** The manager clears every cache that holds member data, e.g. on sign-out. */
    fun provideCacheManager(
        prescriptionListCache: PrescriptionListCache,
        idCardCache: IdCardCache,
        orderListCache: OrderListCache,
        accountBalanceCache: AccountBalanceCache,
        coveragesCache: CoveragesCache,
        cartItemsCache: CartItemsCache,
        loginCache: LoginCache,
        orderSearchCache: OrderSearchCache,
        selbeToCache: SelbeToCache,
        prescriptionSearchCache: PrescriptionSearchCache,
        prescriptionFilterCache: PrescriptionFilterCache,
        iraEnrollmentCache: IraEnrollmentCache
    ): CacheManager = CacheManager(
        listOf(
            prescriptionListCache, idCardCache, orderListCache, accountBalanceCache,
            coveragesCache, cartItemsCache, loginCache, orderSearchCache, selbeToCache,
            prescriptionSearchCache, prescriptionFilterCache, iraEnrollmentCache
        )
    )
}
