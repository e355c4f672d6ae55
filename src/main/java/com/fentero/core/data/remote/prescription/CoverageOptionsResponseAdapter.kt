/*
 * Maps coverage-option strings to CoverageOptionsResponse and back through annotated methods that
 * a Moshi instance can register. Matching is exact and case-sensitive, so a value such as "cash"
 * falls into the else branch.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class CoverageOptionsResponseAdapter {

    @FromJson
    fun fromJson(coverageOption: String): CoverageOptionsResponse {
        return when (coverageOption) {
            CASH -> CoverageOptionsResponse.CASH
            PRESCRIPTION_BENEFITS -> CoverageOptionsResponse.PRESCRIPTION_BENEFITS
            else -> {
                // Unrecognized text is reported when a crash reporter instance exists, and it
                // still decodes to UNKNOWN instead of failing the parse.
                CrashReporter.instance
                    ?.recordException(Exception("Unknown Coverage Option: $coverageOption"))
                CoverageOptionsResponse.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(coverageOption: CoverageOptionsResponse): String {
        return when (coverageOption) {
            CoverageOptionsResponse.CASH -> CASH
            CoverageOptionsResponse.PRESCRIPTION_BENEFITS -> PRESCRIPTION_BENEFITS
            // Reading "UNKNOWN" back hits the else branch, so it is reported too.
            CoverageOptionsResponse.UNKNOWN -> UNKNOWN
        }
    }

    companion object {
        private const val CASH = "CASH"
        private const val PRESCRIPTION_BENEFITS = "PRESCRIPTION_BENEFITS"
        private const val UNKNOWN = "UNKNOWN"
    }
}
