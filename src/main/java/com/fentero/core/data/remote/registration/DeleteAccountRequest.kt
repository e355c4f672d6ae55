/*
 * Carries a password plus a status string that defaults to "inactive".
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountRequest(
    val status: String = "inactive",
    val password: String
)
