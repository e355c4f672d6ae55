/*
 * Drives the prior authorization screen by watching the profile flow, fetching prior authorization
 * cases for every profile member in parallel, and publishing the cases grouped by member, together
 * with a dialog status, through a StateHolder. UI events come in through actionHandler and are
 * routed by handle. A case click fetches that case's documents and then emits a one-shot effect
 * that opens its details. Every state change goes through applyDialogStatus. profileJob cancels
 * the previous profile's fetch when a new profile arrives.
 */
package com.fentero.patient.ui.priorauthorization.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.common.StateHolder
import app.core.error.CallResult
import app.pridevan.details.PriorAuthorizationDetailsUiData as CasesByMember
import app.pridevan.details.DialogStatus
import app.pridevan.details.PriorAuthorizationDetailsViewState
import app.profile2.ProfileRepository
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PriorAuthorizationViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val profileRepository: ProfileRepository,
    private val priorAuthorizationRepository: PriorAuthorizationRepository
) : ViewModel() {

    /**
     * With replay 0 and one extra buffer slot set to DROP_OLDEST, tryEmit never fails. An effect
     * emitted while nothing collects is not replayed later, and a slow collector sees only the
     * newest pending effect.
     */
    private val eventChannel =
        MutableSharedFlow<PriorAuthorizationEffect>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * getMembers() must return at least one member when the view model is built, because index 0
     * is read directly for the initial selection.
     */
    private val stateHolder = StateHolder(
        PriorAuthorizationDetailsViewState(
            selectedMember = profileRepository.getMembers()[0]
        )
    )

    val state = stateHolder.state
    val events = eventChannel.asSharedFlow()
    val actionHandler: (PriorAuthorizationEvent) -> Unit = { event -> handle(event) }
    /**
     * Holds the coroutine started by the latest applyProfile call so the next profile emission can
     * cancel it.
     */
    private var profileJob: Job? = null

    init {
        viewModelScope.launch {
            profileRepository.profileStateFlow.collect {
                applyProfile(it)
            }
        }

        esiAnalyticsTracker.trackScreenView()
    }

    /**
     * Clears any dialog while keeping the current uiData, because applyDialogStatus defaults data
     * to the existing value.
     */
    private fun invalidate() {
        applyDialogStatus(DialogStatus.NONE)
    }

    private fun handle(event: PriorAuthorizationEvent) {
        when (event) {
            is PriorAuthorizationEvent.CaseItemClick -> {
                loadCases(event)
            }

            PriorAuthorizationEvent.LearnMoreLinkClick -> navigateBack()

            PriorAuthorizationEvent.DismissFullScreenDialog -> invalidate()
        }
    }

    /**
     * Omitting data keeps the current uiData, so only the dialog status changes.
     */
    private fun applyDialogStatus(
        dialogStatus: DialogStatus,
        data: CasesByMember = stateHolder.state.value.uiData
    ) {
        stateHolder.update {
            it.copy(
                dialogStatus = dialogStatus,
                uiData = data
            )
        }
    }

    private fun applyProfile(profile: Profile?) {
        // Cancelling first stops an older profile's member fetches from writing its results after
        // a newer profile arrives.
        profileJob?.cancel()
        profileJob = viewModelScope.launch {
            if (profile == null) {
                // A null profile shows the error dialog but leaves the previously shown cases in
                // place.
                applyDialogStatus(DialogStatus.ERROR)
            } else {
                if (profile.members.isEmpty()) {
                    invalidate()
                } else {
                    applyDialogStatus(DialogStatus.LOADING)
                    // Each member's fetch runs concurrently as its own async child of profileJob,
                    // so cancelling profileJob also cancels these fetches.
                    val resultsList = profile.members.map { member ->
                        async {
                            member to priorAuthorizationRepository.fetchDocuments(member.personNumber)
                        }
                    }
                    // wait for all member calls to resolve (success or error)
                    val results = resultsList.awaitAll()

                    val map = mutableMapOf<Member, List<PriorAuthorizationCase>>()
                    var errorCount = 0

                    results.forEach { result ->
                        val status = result.second
                        val member = result.first

                        when (status) {
                            is CallResult.Success -> {
                                // A null success value becomes an empty list, and cases with
                                // UNKNOWN status are dropped before they reach the UI.
                                val cases =
                                    status.value.orEmpty().filter { it.status != PriorAuthorizationStatus.UNKNOWN }
                                map[member] = cases
                            }

                            // Canceled and Empty give the member an empty list but do not count as
                            // errors, so they never cause the full error screen on their own.
                            CallResult.Canceled,
                            CallResult.Empty -> {
                                map[member] = listOf()
                            }

                            is CallResult.ServiceError,
                            is CallResult.HandledError,
                            CallResult.NetworkUnavailable -> {
                                // to correctly be able to show full error screen we need to know the total count of members and how many error results we got.
                                // if its equals -> its full error
                                map[member] = listOf()
                                errorCount++
                            }
                        }
                    }

                    // The full error screen needs every member to fail. With 3 members where 2
                    // return ServiceError and 1 succeeds, errorCount is 2, which is not 3, so the
                    // status is NONE and the map is shown. If all 3 fail, the status is ERROR. The
                    // map is passed in both cases.
                    if (errorCount == resultsList.size) {
                        applyDialogStatus(
                            DialogStatus.ERROR,
                            CasesByMember(map = map)
                        )
                    } else {
                        applyDialogStatus(
                            DialogStatus.NONE,
                            CasesByMember(map = map)
                        )
                    }
                }
            }
        }
    }

    private fun loadCases(event: PriorAuthorizationEvent.CaseItemClick) {
        // The call is not tied to profileJob, so a profile change does not cancel a case load that
        // is already running.
        viewModelScope.launch {
            applyDialogStatus(DialogStatus.LOADING)
            val status = priorAuthorizationRepository.fetchCases(
                loggedInPersonNumber = event.member.personNumber,
                caseId = event.case.caseId
            )

            // Any result other than Success still opens the details screen, but with no documents.
            val documents = when (status) {
                is CallResult.Success -> {
                    status.value.orEmpty()
                }

                else -> {
                    listOf()
                }
            }

            // The loading dialog is cleared before the effect is emitted, so the screen underneath
            // is not left stuck in the loading state.
            applyDialogStatus(DialogStatus.NONE)

            eventChannel.tryEmit(
                PriorAuthorizationEffect.OpenCaseDetails(
                    caseDetails = PriorAuthorizationCaseDetailsUIData(
                        member = event.member,
                        prideVanCase = event.case,
                        documents = documents
                    )
                )
            )
        }
    }

    /**
     * Emits the customer-service effect and then records a back action with the analytics tracker.
     */
    private fun navigateBack() {
        eventChannel.tryEmit(PriorAuthorizationEffect.CallCustomerService)
        esiAnalyticsTracker.trackBack()
    }
}
