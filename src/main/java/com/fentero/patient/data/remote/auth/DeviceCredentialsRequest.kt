/*
 * Mutable request body with two required strings, deviceId and deviceDescription.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceCredentialsRequest(
    var deviceId: String,
    var deviceDescription: String
)
