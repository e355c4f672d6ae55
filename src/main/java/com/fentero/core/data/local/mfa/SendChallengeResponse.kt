/*
 * Moshi parses this challenge reply; all three IDs are mutable and nullable.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChallengeResponse(var emailId: String?,var challengeId: String?,var phoneId: String?)
