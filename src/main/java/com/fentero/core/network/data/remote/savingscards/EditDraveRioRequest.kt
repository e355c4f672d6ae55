package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

/**
 * Holds the same fields as AddDraveRioRequest plus coverageProfileId, all of them non-null.
 */
@JsonClass(generateAdapter = true)
data class EditDraveRioRequest(
    val coverageProfileId: String,
    val personNumber: String,
    val drugName: String,
    val rxBin: String,
    val rxPcn: String,
    val rxGroupId: String,
    val manufacturerId: String
)
