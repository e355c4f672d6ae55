/*
 * Keeps shipping choices in two caches: the temporary cache holds the offered list and the current
 * selection, and saveSelectedShippingMethod copies that selection into the persistent cache.
 * pendingShippingMethod is a plain in-memory field, separate from both caches.
 */
package app.cart.review

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ShippingMethodCacheData
import com.fentero.core.data.local.refill.ShippingMethod

class ShippingMethodRepository(private val shippingMethodCache: Cache<ShippingMethodCacheData>,
                               private val temporaryShippingMethodCache: Cache<ShippingMethodCacheData>,
                               private val isEnabled: Boolean) : app.cart.review.ShippingMethodInteractor {

    override var pendingShippingMethod: ShippingMethod? = null

    /**
     * Reads the current cache entry and writes back a copy built with the given method, so other
     * cached fields are carried over.
     */
    override fun setTemporaryShippingMethod(method: ShippingMethod?) {
        val cacheData = temporaryShippingMethodCache.get()
        temporaryShippingMethodCache.set(cacheData.copy(method))
    }

    override fun getShippingMethods(): List<ShippingMethod>? {
        // A null or empty list becomes a one-item FALLBACK list, so callers never receive null or
        // empty despite the nullable return type.
        return temporaryShippingMethodCache.get().shippingMethodList?.shippingMethods?.takeIf { it.isNotEmpty() }
                ?: listOf(ShippingMethod.FALLBACK)
    }

    override fun isEnabled(): Boolean {
        return isEnabled
    }

    override fun getSelectedShippingMethod(): ShippingMethod? {
        return temporaryShippingMethodCache.get().selectedShippingMethod
    }

    /**
     * Persists whatever is currently selected in the temporary cache, including null.
     */
    override fun saveSelectedShippingMethod() {
        val cacheData = shippingMethodCache.get()
        shippingMethodCache.set(cacheData.copy(getSelectedShippingMethod()))
    }

    override fun getSavedShippingMethod(): ShippingMethod? {
        return shippingMethodCache.get().selectedShippingMethod
    }
}
