/*
 * A Moshi-mapped response that lists savings cards, each one decoded as a DraveRioResponse.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsCardsListResponse(
    val savingsCards: List<DraveRioResponse>
)
