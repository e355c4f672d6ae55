package com.fentero.patient.ui.priorauthorization.main

import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData

/**
 * One-time navigation the prior authorization screen's view model asks of its fragment.
 */
sealed interface PriorAuthorizationEffect {
    data object CallCustomerService : PriorAuthorizationEffect

    /** A case was tapped and its documents loaded. */
    data class OpenCaseDetails(val caseDetails: PriorAuthorizationCaseDetailsUIData) : PriorAuthorizationEffect
}
