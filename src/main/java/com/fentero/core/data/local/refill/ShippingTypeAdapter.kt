/*
 * Lets Moshi map shipping type strings in JSON to ShippingType and back, using the companion
 * constants as the exact wire values.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Adapter used to convert shipping types to and from [ShippingType].
 */
class ShippingTypeAdapter {
    @FromJson
    fun fromJson(shippingType: String): ShippingType = when (shippingType) {
        STANDARD -> ShippingType.STANDARD
        TWO_DAY -> ShippingType.TWO_DAY
        ONE_DAY -> ShippingType.ONE_DAY
        else -> ShippingType.UNKNOWN
    }

    @ToJson
    fun toJson(shippingType: ShippingType): String = when (shippingType) {
        ShippingType.STANDARD -> STANDARD
        ShippingType.TWO_DAY -> TWO_DAY
        ShippingType.ONE_DAY -> ONE_DAY
        ShippingType.UNKNOWN -> UNKNOWN
    }

    companion object {
        private const val STANDARD = "STANDARD_SHIPPING"
        private const val TWO_DAY = "TWO_DAY_SHIPPING"
        private const val ONE_DAY = "ONE_DAY_SHIPPING"
        private const val UNKNOWN = "UNKNOWN"
    }
}
