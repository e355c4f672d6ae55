/*
 * Maps the network response into the local PriorAuthorizationCase, copying the plain fields and
 * turning the status, activity and step strings into enums.
 */
@file:JvmName("PriorAuthorizationCaseResponseKt")

package com.fentero.patient.data.remote.prior_authorization.response

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep

/**
 * Matching is exact and case-sensitive against enum constant names, so any unmatched string, such
 * as a lowercase spelling of a constant, becomes that enum's UNKNOWN instead of throwing as
 * valueOf would.
 */
fun PriorAuthorizationCaseResponse.toPriorAuthorizationCase(): PriorAuthorizationCase =
  PriorAuthorizationCase(
    caseId = caseId,
    drugName = drugName,
    requestedQuantity = requestedQuantity,
    status =
    PriorAuthorizationStatus.values().firstOrNull { it.name == status }
      ?: PriorAuthorizationStatus.UNKNOWN,
    activity =
    PriorAuthorizationActivity.values().firstOrNull { it.name == activity }
      ?: PriorAuthorizationActivity.UNKNOWN,
    step = PriorAuthorizationStep.values().firstOrNull { it.name == step }
      ?: PriorAuthorizationStep.UNKNOWN,
    expirationDate = expirationDate
  )
