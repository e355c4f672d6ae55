/*
 * Mirrors CoverageOptionsResponse, and from maps each of the three response constants to the
 * constant of the same name, with UNKNOWN kept as a value of its own.
 */
package com.fentero.core.data.local.prescription

import com.fentero.core.data.remote.prescription.CoverageOptionsResponse

enum class CoverageOptions {
    CASH,
    PRESCRIPTION_BENEFITS,
    UNKNOWN;
    companion object {
        fun from(coverageOptionsResponse: CoverageOptionsResponse): CoverageOptions {
            return when (coverageOptionsResponse) {
                CoverageOptionsResponse.CASH -> CASH
                CoverageOptionsResponse.PRESCRIPTION_BENEFITS -> PRESCRIPTION_BENEFITS
                CoverageOptionsResponse.UNKNOWN -> UNKNOWN
            }
        }
    }
}
