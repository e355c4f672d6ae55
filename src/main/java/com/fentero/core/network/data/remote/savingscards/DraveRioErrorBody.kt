/*
 * Error payload with a required code, message and nested details object.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioErrorBody(
    val code: String,
    val message: String,
    val details: DraveRioErrorDetails,
)
