/*
 * Lists the states a prior authorization can be in, plus an UNKNOWN value.
 */
package com.fentero.core.data.local.prior_authorization.enums

enum class PriorAuthorizationStatus {
    INQUIRY_RECEIVED,
    IN_REVIEW,
    DENIED,
    APPROVED,
    WITHDRAWN,
    PENDING_REVIEW,
    OUTREACH_TO_PRESCRIBER,
    AWAITING_DOCTOR_RESPONSE,
    CANCELLED,
    UNKNOWN
}
