/*
 * Pairs a required price quote with an optional, nullable alternative quote.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.remote.zalnotro.DrugPriceResponse

data class ZalnoTroQuotes(val priceQuote:DrugPriceResponse,
                           val alternativePriceQuote:DrugPriceResponse?)
