/*
 * Lists the kinds of prior authorization activity, plus an UNKNOWN value.
 */
package com.fentero.core.data.local.prior_authorization.enums

enum class PriorAuthorizationActivity {
    PRIMARY,
    APPEAL,
    UNKNOWN
}
