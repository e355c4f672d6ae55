/*
 * Pairs a required drug price quote with an optional alternative quote that Android components can
 * pass between them.
 */
package com.fentero.core.data.local.cache

import android.os.Parcelable
import com.fentero.core.data.remote.zalnotro.DrugPriceResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class ZalnoTroQuotes(
    val priceQuote: DrugPriceResponse,
    val alternativePriceQuote: DrugPriceResponse?,
) : Parcelable
