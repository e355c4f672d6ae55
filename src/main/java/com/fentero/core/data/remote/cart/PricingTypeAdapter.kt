package com.fentero.core.data.remote.cart

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi PricingType serializer. An unknown value from the backend doesn't throw an exception,
 * but maps to [PricingType.NONE] instead.
 */
class PricingTypeAdapter {
    companion object {
        private const val CASH = "CASH"
        private const val BENEFITS = "BENEFITS"
        private const val NONE = "NONE"
    }


    @FromJson
    fun fromJson(message: String) =
        when (message) {
            CASH -> PricingType.CASH
            BENEFITS -> PricingType.BENEFITS
            else -> PricingType.NONE
        }

    @ToJson
    fun toJson(type: PricingType) = when (type) {
        PricingType.CASH -> CASH
        PricingType.BENEFITS -> BENEFITS
        else -> NONE
    }
}
