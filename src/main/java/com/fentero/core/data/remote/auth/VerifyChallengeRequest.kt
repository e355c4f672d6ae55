/*
 * Challenge verification body: passcode is required, while the three identifiers are optional.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyChallengeRequest(
    val emailId: String?,
    val passcode: String,
    val challengeId: String?,
    val phoneId: String?,
)
