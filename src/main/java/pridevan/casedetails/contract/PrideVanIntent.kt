package pridevan.casedetails.contract

import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData

/**
 * What the case details screen sends its view model.
 */
sealed interface PrideVanIntent {
    data object Back : PrideVanIntent

    /** The case the screen was opened for, from its arguments. */
    data class UpdateCaseDetails(val caseDetails: PriorAuthorizationCaseDetailsUIData) : PrideVanIntent

    /** A document link: the member's person number, the case id and the document id. */
    data class DownloadDocument(val url: String, val name: String, val type: String) : PrideVanIntent

    /** The case's step link. */
    data object StepLinkClicked : PrideVanIntent
}
