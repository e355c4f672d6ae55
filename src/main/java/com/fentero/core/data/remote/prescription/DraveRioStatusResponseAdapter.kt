/*
 * Converts DraveRio status strings from JSON into DraveRioStatusResponse and back, for any Moshi
 * instance this adapter is added to. Reading matches exact, case-sensitive text. Any other string
 * is reported to CrashReporter when an instance exists and becomes ERROR, so reading an unexpected
 * status never throws.
 */
package com.fentero.core.data.remote.prescription

import app.raltetra.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class DraveRioStatusResponseAdapter {

    @FromJson
    fun fromJson(draveRioStatus: String): DraveRioStatusResponse {
        // An incoming "ERROR" has no branch here, so it also lands in else and is reported.
        return when (draveRioStatus) {
            AVAILABLE -> DraveRioStatusResponse.AVAILABLE
            ADDED -> DraveRioStatusResponse.ADDED
            NOT_APPLICABLE -> DraveRioStatusResponse.NOT_APPLICABLE
            else -> {
                CrashReporter.instance
                    ?.recordException(Exception("Unknown Savings Card Status: $draveRioStatus"))
                DraveRioStatusResponse.ERROR
            }
        }
    }

    @ToJson
    fun toJson(draveRioStatus: DraveRioStatusResponse): String {
        return when (draveRioStatus) {
            DraveRioStatusResponse.AVAILABLE -> AVAILABLE
            DraveRioStatusResponse.ADDED -> ADDED
            DraveRioStatusResponse.NOT_APPLICABLE -> NOT_APPLICABLE
            DraveRioStatusResponse.ERROR -> ERROR
        }
    }

    companion object {
        private const val AVAILABLE = "AVAILABLE"
        private const val ADDED = "ADDED"
        private const val NOT_APPLICABLE = "NOT_APPLICABLE"
        private const val ERROR = "ERROR"
    }
}
