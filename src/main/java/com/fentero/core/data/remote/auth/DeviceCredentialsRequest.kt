/*
 * Mutable holder of a device id and description, without data-class equality.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceCredentialsRequest(var deviceId: String,
                               var deviceDescription : String)
