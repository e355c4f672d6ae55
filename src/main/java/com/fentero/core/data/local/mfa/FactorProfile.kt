package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

/**
 * MFA can be delivered via sms, email, or phone.
 * */
@JsonClass(generateAdapter = true)
data class FactorProfile(
    val email: String?,
    val phoneNumber: String?,
    val extension: String?
)
