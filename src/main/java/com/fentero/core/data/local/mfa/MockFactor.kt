/*
 * Pairs a type string with a value string; neither is nullable.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockFactor(
    val type: String,
    val value: String
)
