/*
 * Holds a message and a path, both required strings.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioValidationIssue(
    val message: String,
    val path: String,
)
