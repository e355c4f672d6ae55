/*
 * A Moshi-mapped response that carries a required list of drugs as plain strings.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioDrugListResponse(
    val drugs: List<String>
)
