/*
 * Carries login credentials and device identifiers as mutable nullable properties, which the init
 * block copies from the constructor arguments.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginRequest(userId: String?, password: String?, deviceId: String?, deviceCredential: String?) {
    var userId: String? = null
    var password: String? = null
    var deviceId: String? = null
    var deviceCredential: String? = null

    init {
        this.userId = userId
        this.password = password
        this.deviceId = deviceId
        this.deviceCredential = deviceCredential
    }
}
