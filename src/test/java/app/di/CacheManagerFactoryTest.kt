/*
 * Wires CacheModule's factories by hand the way a component would, wrapping each one in
 * DoubleCheck so that every provider returns a single instance. The test keeps two of those
 * providers and also hands them to the manager. It fills those two caches, runs invalidateAll, and
 * reads them back through the same providers to show that the manager cleared the very instances
 * the test filled.
 */
package app.di

import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.cache.OrderSearchCache
import com.fentero.core.data.local.cache.OrderSearchCacheData
import com.fentero.core.data.local.cache.PrescriptionSearchCache
import com.fentero.core.data.local.cache.PrescriptionSearchCacheData
import dagger.internal.DoubleCheck
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The app-wide caches as the component builds them: each cache provider is scoped, so the cache
 * manager (e.g. on sign-out) clears the very instances the screens filled.
 */
class CacheManagerFactoryTest {

    private val module = CacheModule()
    /**
     * These are kept in fields so the test fills the same instances the manager receives, because
     * DoubleCheck returns the object from the first get every time.
     */
    private val orderSearch = DoubleCheck.provider(OrderSearchCacheFactory.create(module))
    private val prescriptionSearch = DoubleCheck.provider(PrescriptionSearchCacheFactory.create(module))

    /**
     * Twelve cache providers, each wrapped in DoubleCheck, follow the module, and the manager
     * provider is wrapped too.
     */
    private val cacheManager = DoubleCheck.provider(
        CacheManagerFactory.create(
            module,
            DoubleCheck.provider(PrescriptionListCacheFactory.create(module)),
            DoubleCheck.provider(IdCardCacheFactory.create(module)),
            DoubleCheck.provider(OrderListCacheFactory.create(module)),
            DoubleCheck.provider(AccountBalanceCacheFactory.create(module)),
            DoubleCheck.provider(CoveragesCacheFactory.create(module)),
            DoubleCheck.provider(CartItemsCacheFactory.create(module)),
            DoubleCheck.provider(LoginCacheFactory.create(module)),
            orderSearch,
            DoubleCheck.provider(SelbeToCacheFactory.create(module)),
            prescriptionSearch,
            DoubleCheck.provider(PrescriptionFilterCacheFactory.create(module)),
            DoubleCheck.provider(IraEnrollmentCacheFactory.create(module))
        )
    )

    @Test
    fun invalidateAllClearsTheScopedCachesScreensFilled() {
        val orders = orderSearch.get() as OrderSearchCache
        // A second get returns the same object, which is the scoping this test relies on.
        assertSame(orders, orderSearch.get())
        // Both caches get data here, so a null afterwards can only come from invalidateAll.
        orders.set(OrderSearchCacheData("rx 42", true, false))
        (prescriptionSearch.get() as PrescriptionSearchCache).set(PrescriptionSearchCacheData("lisinopril", true, false))

        (cacheManager.get() as CacheManager).invalidateAll()

        // Reading back through the same scoped providers checks the instances that were filled,
        // which are now empty.
        assertNull((orderSearch.get() as OrderSearchCache).getOrNull())
        assertNull((prescriptionSearch.get() as PrescriptionSearchCache).getOrNull())
    }
}
