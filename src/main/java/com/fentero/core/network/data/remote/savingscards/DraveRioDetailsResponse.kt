/*
 * Holds five required, non-null strings that are read from and written to JSON.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioDetailsResponse(
    val rxBin: String,
    val rxProcessControlNumber: String,
    val rxGroupId: String,
    val group: String,
    val manufacturerId: String,
)
