/*
 * Request body that pairs a drug's ndc with a personNumber, both as required strings.
 */
package com.fentero.core.data.remote.melderel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeldeRelDrugRequest(
    val ndc: String,
    val personNumber: String,
)
