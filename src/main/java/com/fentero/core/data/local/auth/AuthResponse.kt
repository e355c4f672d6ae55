/*
 * Holds an authentication result whose fields all default to null except alertCodes, which must be
 * passed in even when it is null.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
        var accessToken: String? = null,
        var accessTokenSecret: String? = null,
        var timeToLiveSeconds: Long? = null,
        var isDOD: Boolean? = null,
        var isPartial: Boolean? = null,
        var profileId: String? = null,
        val alertCodes: List<AlertCode>?
) {

    enum class AlertCode {
        MOBILE_RESTRICTED_COVERAGE
    }
}
