package com.fentero.core.data.remote.prescription

/**
 * The three possible answers sent in an auto-refill consent request.
 */
enum class EnrollmentConsentDecision {
    FULL_CONSENT,
    RENEWAL_CONSENT,
    DECLINED
}
