/*
 * Pairs an optional selected shipping method with a nullable shipping method list.
 */
package com.fentero.core.data.local.cache

import android.os.Parcelable
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import kotlinx.parcelize.Parcelize

/**
 * shippingMethodList has no default, so callers must pass it, even as null.
 */
@Parcelize
data class ShippingMethodCacheData(
    val selectedShippingMethod: ShippingMethod? = null,
    val shippingMethodList: ShippingMethodList?
) : Parcelable
