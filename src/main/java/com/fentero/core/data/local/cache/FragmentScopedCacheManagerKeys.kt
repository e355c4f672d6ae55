/*
 * Holds string constants whose values equal their own names, so two keys are distinct exactly when
 * their names differ. Renaming a constant's value changes the key string itself, so anything
 * already stored under the old string would no longer be found.
 */
package com.fentero.core.data.local.cache

object FragmentScopedCacheManagerKeys {

    const val ADDRESS_LIST_CACHE_KEY = "ADDRESS_LIST_CACHE_KEY"

    const val COMMUNICATION_PREFERENCES_CACHE_KEY = "COMMUNICATION_PREFERENCES_CACHE_KEY"

    const val EDIT_REMINDER_CACHE_KEY = "EDIT_REMINDER_CACHE_KEY"

    const val ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY = "ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY"

    const val ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY = "ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY"

    const val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"

    const val PRICE_A_MED_DRUG_CACHE_KEY = "PRICE_A_MED_DRUG_CACHE_KEY"

    const val REQUEST_AN_RX_DRUG_CACHE_KEY = "REQUEST_AN_RX_DRUG_CACHE_KEY"

    const val REGISTRATION_CACHE_KEY = "REGISTRATION_CACHE_KEY"

    const val SHIPPING_METHOD_CACHE_KEY = "SHIPPING_METHOD_CACHE_KEY"
}
