/*
 * Pairs a type with a phoneId, both required strings, for JSON serialization.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFactorRequest(val type: String, val phoneId: String)
