/*
 * A Moshi-mapped error detail with a type, a target and nested additional info, all of them
 * required.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioErrorDetails(
    val type: String,
    val target: String,
    val additionalInfo: DraveRioAdditionalErrorInfo
)
