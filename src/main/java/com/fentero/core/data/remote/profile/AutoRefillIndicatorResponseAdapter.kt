/*
 * Maps auto-refill indicator strings to and from the enum through Moshi's @FromJson and @ToJson
 * methods. Decoding falls back to NOT_ALLOWED and reports any string it does not recognize, while
 * encoding writes each constant's name unchanged.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class AutoRefillIndicatorResponseAdapter {

    @FromJson
    fun fromJson(autoRefillIndicatorResponse: String): AutoRefillIndicatorResponse {
        return when (autoRefillIndicatorResponse) {
            "ALLOWED" -> AutoRefillIndicatorResponse.ALLOWED
            "AUTO_REFILL_ONLY" -> AutoRefillIndicatorResponse.AUTO_REFILL_ONLY
            "NOT_ALLOWED" -> AutoRefillIndicatorResponse.NOT_ALLOWED
            else -> {
                // An unrecognized value is not a parse error, and that includes case variants such
                // as "allowed". It is reported only when CrashReporter.instance is non-null, and
                // parsing continues either way.
                CrashReporter.instance?.recordException(
                    Exception("Unknown AutoRefillIndicatorResponse: $autoRefillIndicatorResponse")
                )
                // Falling back to NOT_ALLOWED lets a value unknown to this enum still produce a
                // result instead of failing the surrounding response.
                return AutoRefillIndicatorResponse.NOT_ALLOWED
            }
        }
    }

    @ToJson
    fun toJson(autoRefillIndicatorResponse: AutoRefillIndicatorResponse): String {
        // The when has no else, so adding an enum constant will not compile until a matching
        // string is added here.
        return when (autoRefillIndicatorResponse) {
            AutoRefillIndicatorResponse.ALLOWED -> "ALLOWED"
            AutoRefillIndicatorResponse.NOT_ALLOWED -> "NOT_ALLOWED"
            AutoRefillIndicatorResponse.AUTO_REFILL_ONLY -> "AUTO_REFILL_ONLY"
        }
    }

    /**
     * These hold the same strings as the literals in fromJson and toJson; change them together.
     */
    companion object {
        const val ALLOWED = "ALLOWED"
        const val AUTO_REFILL_ONLY = "AUTO_REFILL_ONLY"
        const val NOT_ALLOWED = "NOT_ALLOWED"
    }
}
