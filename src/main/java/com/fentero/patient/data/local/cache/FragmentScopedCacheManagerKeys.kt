/*
 * Holds string constants used as keys for caches scoped to a fragment's life.
 */
package com.fentero.patient.data.local.cache

/**
 * caches scoped to life of fragment
 *
 * @see [CacheManager] for instructions on how to register
 */
object FragmentScopedCacheManagerKeys {
    /**
     * Each value equals its constant's name, so the keys stay distinct as long as the names do; a
     * new key that keeps this pattern cannot clash with the others.
     */
    const val ADDRESS_LIST_CACHE_KEY = "ADDRESS_LIST_CACHE_KEY"
    const val SHIPPING_METHOD_CACHE_KEY = "SHIPPING_METHOD_CACHE_KEY"
    const val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"
    const val EDIT_REMINDER_CACHE_KEY = "EDIT_REMINDER_CACHE_KEY"
    const val REGISTRATION_CACHE_KEY = "REGISTRATION_CACHE_KEY"
    const val ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY = "ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY"
    const val ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY = "ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY"
    const val PRICE_A_MED_DRUG_CACHE_KEY = "PRICE_A_MED_DRUG_CACHE_KEY"
}
