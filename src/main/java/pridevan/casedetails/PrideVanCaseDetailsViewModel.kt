/*
 * Holds the case details screen state and turns screen intents into state changes, document
 * downloads and one-off effects. handleIntent routes each intent to a public method.
 * updateCaseDetails writes case data through the StateHolder, while downloadDocument and
 * onBackPressed report on the effects flow. Each of these three paths also sends an analytics
 * event.
 */
package pridevan.casedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.common.StateHolder
import app.core.error.CallResult
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData
import pridevan.casedetails.contract.PrideVanEffect
import pridevan.casedetails.contract.PrideVanIntent
import pridevan.casedetails.contract.PrideVanUiState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.io.File

class PrideVanCaseDetailsViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val priorAuthorizationRepository: PriorAuthorizationRepository
) : ViewModel() {

    private val stateHolder = StateHolder(PrideVanUiState())
    val state: StateFlow<PrideVanUiState> = stateHolder.state

    /**
     * This flow has no replay and one extra buffer slot, so tryEmit never suspends. If the
     * collector has not yet taken a buffered effect, a newer one replaces it.
     */
    private val effectChannel = MutableSharedFlow<PrideVanEffect>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val effects = effectChannel.asSharedFlow()

    /**
     * Returns true for an empty list; otherwise it stops at the first document whose type is not
     * UNKNOWN. For example, [UNKNOWN, CASE_DENIAL] gives false and [UNKNOWN, UNKNOWN] gives true.
     */
    fun allDocumentsUnknown(documents: List<PriorAuthorizationCaseDocument>): Boolean {
        return if (documents.isEmpty()) {
            true
        } else {
            var allUnknown = true
            for (document in documents) {
                if (document.documentType != PriorAuthorizationDocumentCaseStatus.UNKNOWN) {
                    allUnknown = false
                    break
                }
            }
            allUnknown
        }
    }

    private fun emitRetryEffect() {
        effectChannel.tryEmit(PrideVanEffect.Retry)
    }

    fun downloadDocument(url: String, name: String, type: String) {
        // The event is tracked before the fetch starts, so it is sent even when the download later
        // fails.
        esiAnalyticsTracker.trackDocumentDownload()
        viewModelScope.launch {
            val downloadResult = priorAuthorizationRepository.fetchDocument(url, name, type)
            // Any result other than Success leads to a Retry effect instead of a
            // DocumentDownloaded effect.
            if (downloadResult is CallResult.Success) {
                effectChannel.tryEmit(PrideVanEffect.DocumentDownloaded(downloadResult.value as File))
            } else {
                emitRetryEffect()
            }
        }
    }

    private fun reduceState(
        allDocumentsUnknown: Boolean,
        caseDetails: PriorAuthorizationCaseDetailsUIData,
        previousState: PrideVanUiState
    ): PrideVanUiState {
        // Keeps every other field of previousState but takes both flags from the holder's current
        // value. showNoDocumentView follows the computed flag.
        return previousState.copy(
            showActivityIndicator = stateHolder.state.value.showActivityIndicator,
            showErrorScreen = stateHolder.state.value.showErrorScreen,
            showNoDocumentView = allDocumentsUnknown,
            caseDetails = caseDetails,
        )
    }

    fun updateCaseDetails(caseDetails: PriorAuthorizationCaseDetailsUIData) {
        esiAnalyticsTracker.trackCaseDetailsDisplayed(caseDetails.documents.isNotEmpty())
        // The isNotEmpty guard overrides the true that allDocumentsUnknown returns for an empty
        // list. No documents gives false here, while only UNKNOWN documents gives true.
        val allDocumentsUnknown = caseDetails.documents.isNotEmpty() && allDocumentsUnknown(caseDetails.documents)

        stateHolder.update { previousState ->
            reduceState(
                allDocumentsUnknown = allDocumentsUnknown,
                caseDetails = caseDetails,
                previousState = previousState
            )
        }
    }

    fun handleIntent(intent: PrideVanIntent) {
        when (intent) {
            // A step link click is handled exactly like back navigation.
            PrideVanIntent.Back, PrideVanIntent.StepLinkClicked -> {
                onBackPressed()
            }
            is PrideVanIntent.UpdateCaseDetails -> {
                updateCaseDetails(intent.caseDetails)
            }
            is PrideVanIntent.DownloadDocument -> {
                downloadDocument(
                    url = intent.url,
                    name = intent.name,
                    type = intent.type
                )
            }
        }
    }

    fun onBackPressed() {
        effectChannel.tryEmit(PrideVanEffect.Back)
        esiAnalyticsTracker.trackBackNavigation()
    }
}
