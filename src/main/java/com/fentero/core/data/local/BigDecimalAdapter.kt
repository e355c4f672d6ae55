package com.fentero.core.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Converts BigDecimals to and from Strings for JSON.
 */
class BigDecimalAdapter {
    @ToJson
    fun toJson(bigDecimal: BigDecimal): String =
        bigDecimal.toString()

    /**
     * Throws NumberFormatException when the string is not a valid decimal.
     */
    @FromJson
    fun fromJson(bigDecimal: String): BigDecimal =
        BigDecimal(bigDecimal)
}
