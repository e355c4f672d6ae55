/*
 * Converts a decoded PriorAuthorizationCaseResponse into the local PriorAuthorizationCase by
 * copying the plain fields and mapping the three string codes to enums; the JvmName makes Java
 * callers see these functions on PriorAuthorizationCaseResponseKt.
 */
@file:JvmName("PriorAuthorizationCaseResponseKt")

package com.fentero.core.data.remote.response

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep

fun PriorAuthorizationCaseResponse.toPriorAuthorizationCase(): PriorAuthorizationCase =
    PriorAuthorizationCase(
        caseId = caseId,
        drugName = drugName,
        requestedQuantity = requestedQuantity,
        status =
            PriorAuthorizationStatus.entries.find {
                // The match is exact and case-sensitive on the constant name, so a lowercase
                // spelling or a code with no matching constant becomes UNKNOWN instead of
                // throwing; activity and step below behave the same way.
                it.name == status
            } ?: PriorAuthorizationStatus.UNKNOWN,
        activity =
            PriorAuthorizationActivity.entries.find {
                it.name == activity
            } ?: PriorAuthorizationActivity.UNKNOWN,
        step =
            PriorAuthorizationStep.entries.find {
                it.name == step
            } ?: PriorAuthorizationStep.UNKNOWN,
        expirationDate = expirationDate,
    )
