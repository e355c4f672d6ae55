/*
 * Pairs a default coverage group id with the account's coverage list.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoveragesResponse(
    val defaultCoverageGroupId: String,
    val coverages: List<Coverage>
)
