/*
 * Two required strings, name and text, mapped to JSON by the generated Moshi adapter.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonographResponse(
    val name: String,
    val text: String
)
