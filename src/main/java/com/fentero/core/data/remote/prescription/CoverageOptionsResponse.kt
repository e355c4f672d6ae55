package com.fentero.core.data.remote.prescription

/**
 * Coverage choices read from JSON, with UNKNOWN for unrecognized values.
 */
enum class CoverageOptionsResponse {
    CASH,
    PRESCRIPTION_BENEFITS,
    UNKNOWN
}
