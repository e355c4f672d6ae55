/*
 * Lists four numbered prior authorization steps, plus an UNKNOWN value.
 */
package com.fentero.core.data.local.prior_authorization.enums

enum class PriorAuthorizationStep {
    STEP_1,
    STEP_2,
    STEP_3,
    STEP_4,
    UNKNOWN
}
