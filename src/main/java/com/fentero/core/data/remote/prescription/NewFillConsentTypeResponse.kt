package com.fentero.core.data.remote.prescription

/**
 * New-fill consent types from JSON, with UNKNOWN covering unrecognized values.
 */
enum class NewFillConsentTypeResponse {
    MED_D,
    STATE,
    UNKNOWN
}
