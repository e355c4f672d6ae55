/*
 * Wraps the mfaStatus string, with companion constants holding known status values to compare
 * against, though the field itself accepts any string.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaEnrollStatusResponse(
    val mfaStatus: String,
) {
    companion object {
        const val ACTIVE = "active"
        const val ENROLL = "enroll"
        const val NONE = "none"
        const val FAILED_TO_RETRIEVE_ENROLLED_FACTORS = "FAILED_TO_RETRIEVE_ENROLLED_FACTORS"
    }
}
