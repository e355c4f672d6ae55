package com.fentero.core.data.local.profile

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class AutoRefillIndicatorAdapter {
    @ToJson
    fun toJson(autoRefillIndicator: AutoRefillIndicator): String {
        return when (autoRefillIndicator) {
            AutoRefillIndicator.ALLOWED -> ALLOWED
            AutoRefillIndicator.NOT_ALLOWED -> NOT_ALLOWED
            AutoRefillIndicator.AUTO_REFILL_ONLY -> AUTO_REFILL_ONLY
        }
    }

    @FromJson
    fun fromJson(autoRefillIndicator: String): AutoRefillIndicator {
        return when (autoRefillIndicator) {
            ALLOWED -> AutoRefillIndicator.ALLOWED
            AUTO_REFILL_ONLY -> AutoRefillIndicator.AUTO_REFILL_ONLY
            NOT_ALLOWED -> AutoRefillIndicator.NOT_ALLOWED
            else -> {
                CrashReporter.instance?.recordException(Exception("Unknown autoRefillIndicator: $autoRefillIndicator"))
                // An unrecognised value is logged when a logger exists and then falls back to
                // NOT_ALLOWED.
                AutoRefillIndicator.NOT_ALLOWED
            }
        }
    }

    companion object {
        const val AUTO_REFILL_ONLY = "AUTO_REFILL_ONLY"
        const val ALLOWED = "ALLOWED"
        const val NOT_ALLOWED = "NOT_ALLOWED"
    }
}
