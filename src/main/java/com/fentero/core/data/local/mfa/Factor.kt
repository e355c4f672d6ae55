/*
 * One enrolled factor: identifier, type, provider and status strings, plus a contact profile.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Factor(
    val id: String,
    val factorType: String,
    val provider: String,
    val status: String,
    val profile: FactorProfile
)
