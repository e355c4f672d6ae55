/*
 * Converts new-fill consent type strings to NewFillConsentTypeResponse and back through Moshi's
 * annotated methods. Only the exact strings MED_D and STATE match; anything else, including the
 * same text in different case, takes the else branch.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class NewFillConsentTypeResponseAdapter {

    @FromJson
    fun fromJson(newFillConsentType: String): NewFillConsentTypeResponse {
        return when (newFillConsentType) {
            MED_D -> NewFillConsentTypeResponse.MED_D
            STATE -> NewFillConsentTypeResponse.STATE
            else -> {
                // Reports the unexpected text when a reporter exists, then yields UNKNOWN so
                // parsing continues.
                CrashReporter.instance
                    ?.recordException(Exception("Unknown New Fill Consent Type: $newFillConsentType"))
                NewFillConsentTypeResponse.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(newFillConsentType: NewFillConsentTypeResponse): String {
        return when (newFillConsentType) {
            NewFillConsentTypeResponse.MED_D -> MED_D
            NewFillConsentTypeResponse.STATE -> STATE
            // UNKNOWN is written as "UNKNOWN", which reads back through the reporting branch.
            NewFillConsentTypeResponse.UNKNOWN -> UNKNOWN
        }
    }

    companion object {
        private const val MED_D = "MED_D"
        private const val STATE = "STATE"
        private const val UNKNOWN = "UNKNOWN"
    }
}
