package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

/**
 * Contains a list of enrolled factors for a given user.
 * */
@JsonClass(generateAdapter = true)
data class EnrolledFactorsResponse(
    val userEmail: String,
    val mfaStatus: String,
    val factors: List<Factor>
)
