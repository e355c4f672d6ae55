/*
 * Mutable request body whose four fields all accept null.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginRequest(
    var userId: String?,
    var password: String?,
    var deviceId: String?,
    var deviceCredential: String?
)
