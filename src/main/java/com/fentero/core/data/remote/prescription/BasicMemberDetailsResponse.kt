/*
 * Response holding a single required personNumber string decoded from JSON.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicMemberDetailsResponse(
    val personNumber: String
)
