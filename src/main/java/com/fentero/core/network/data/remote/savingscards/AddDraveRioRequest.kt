/*
 * Carries six required string fields, which its generated adapter reads and writes under the same
 * JSON names.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddDraveRioRequest(
    val personNumber: String,
    val drugName: String,
    val rxBin: String,
    val rxPcn: String,
    val rxGroupId: String,
    val manufacturerId: String
)
