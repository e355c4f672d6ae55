package pridevan.casedetails.contract

import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData

/**
 * View state of the prior authorization case details screen.
 */
data class PrideVanUiState(
    val showActivityIndicator: Boolean = false,
    val showErrorScreen: Boolean = false,
    /** Documents exist but none has a known type: the no-documents error follows the list. */
    val showNoDocumentView: Boolean = false,
    val caseDetails: PriorAuthorizationCaseDetailsUIData? = null,
) {
    /** The screen's name for [caseDetails]. */
    val data: PriorAuthorizationCaseDetailsUIData?
        get() = caseDetails

    /** The screen's name for [showNoDocumentView]. */
    val showFooter: Boolean
        get() = showNoDocumentView
}
