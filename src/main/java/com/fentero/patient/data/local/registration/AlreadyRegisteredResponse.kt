/*
 * Moshi-readable holder of three optional strings, each left null when its key is missing.
 */
package com.fentero.patient.data.local.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlreadyRegisteredResponse(
    var emailAddress: String? = null,
    val firstName: String? = null,
    val userId: String? = null
)
