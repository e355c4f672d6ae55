/*
 * Wraps the single iraInfo object of an enrollment response.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollmentResponse(
    val iraInfo: IraInfoResponse
)
