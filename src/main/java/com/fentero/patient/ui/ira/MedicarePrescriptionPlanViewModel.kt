/*
 * Drives a Medicare prescription payment plan screen by keeping one immutable view state in a
 * StateStore and publishing it as a StateFlow. UI intents arrive through dispatchIntent, and each
 * handler records an analytics event and/or copies the state with a new dialog status,
 * external-link dialog status or one-shot consumable event. On creation it starts collecting the
 * repository's enrollment flow, mapping each outcome to a loading, error or enrollment-loaded
 * state. For landing pages, processEnrollment shows loading, fetches an SSO token and emits an
 * external link built from that key. The userLeftAppToOptIn flag set when opening an opt-in link
 * is read later by onClose, which clears it and invalidates the enrollment.
 */
package com.fentero.patient.ui.ira

import account.balance.AccountBalanceViewModel
import app.analytics.MedicarePaymentPlanTracker
import app.analytics.NoTrackAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ResultCallback
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.patient.ui.ira.LikelyToBenefitViewState.GenericErrorState
import com.fentero.patient.ui.ira.LikelyToBenefitViewState.LoadingState
import com.fentero.patient.ui.ira.LikelyToBenefitViewState.NetworkUnavailableState
import com.fentero.patient.ui.ira.LikelyToBenefitViewState.NoneState
import com.fentero.patient.ui.ira.LikelyToBenefitViewState.SsoErrorState
import app.common.UIEvent.Companion.of
import app.common.StateHandleViewModelFactory as ViewModelFactory
import config.AppConfig
import app.m3p.ExternalLinkAlertDialogStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.error.ApiError
import app.core.error.CallResult
import app.result.None
import app.result.Some
import store.StateStore
import store.StateStoreImpl
import adobe.analytics.AnalyticsScreen

/**
 * Receives the account repository used for enrollment, SSO landing pages and coverages, and the
 * analytics tracker, whose getPage result also selects which event some handlers record.
 */
class MedicarePrescriptionPlanViewModel(
    private val accountRepository: AccountBalanceViewModel,
    private val medicarePrescriptionPlanAnalyticsTracking: NoTrackAnalytics,
) : ViewModel() {

    /**
     * Single source of truth for the screen; every mutation goes through update inside a coroutine
     * launched on viewModelScope, so changes apply asynchronously after the calling method
     * returns.
     */
    private val stateHolder: StateStore<MedicarePrescriptionPaymentPlanViewState> =
        StateStoreImpl(MedicarePrescriptionPaymentPlanViewState(), viewModelScope)


    /**
     * With WhileSubscribed, upstream collection stops when nothing observes the flow, so
     * synchronous reads of state.value in onClose and showOptInLink see only the last value shared
     * while a subscriber was active.
     */
    val state: StateFlow<MedicarePrescriptionPaymentPlanViewState> =
        stateHolder.flow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            stateHolder.value
        )

    /**
     * Order matters here: the screen view is tracked once per view model instance before
     * enrollment collection starts, and that collection lives as long as viewModelScope.
     */
    init {
        medicarePrescriptionPlanAnalyticsTracking.trackPaymentPlanView()
        observeAccount()
    }

    /**
     * Single entry point for UI intents; each IraEvent case is routed to exactly one handler.
     */
    fun dispatchIntent(intent: IraEvent) {
        when (intent) {
            is IraEvent.DismissFullScreenDialog -> onNotifyToggle(intent.navigateBack)
            IraEvent.OpenManagePaymentLink -> onManagePaymentsClicked()
            IraEvent.OpenOptInLink -> onOptInClicked()
            IraEvent.OpenCalculateCostsLink -> onCalculateCostsClicked()
            IraEvent.OpenPaymentPlanFactSheet -> showPlanSummary()
            // onClose acts only if the user was sent out of the app to opt in; otherwise this
            // intent does nothing.
            IraEvent.CheckIfUserIsReturningFromOptingIn -> onClose()
            is IraEvent.OpenExternalLink ->
                showOptInLink(intent.url)
            is IraEvent.PhoneNumberLinkClicked ->
                showMessage(intent.phoneNumber)
            // Emits a NavigateToContactUs consumable event; no state other than the event changes.
            IraEvent.NavigateToContactUs ->
                clearPlanError()
            is IraEvent.NavigateToManagePayments ->
                processEnrollment(
                    intent.enrollmentInfo,
                    MedicarePrescriptionPaymentPlanLandingPage.MANAGE_PAYMENTS
                )
            IraEvent.NavigateToCalculateCosts -> onPlanInfoClicked()
            is IraEvent.NavigateToOptIn -> onOptIn(intent.enrollmentInfo)
            // Emits a CloseLikelyToBenefitDialog event for the UI to consume.
            IraEvent.CloseLikelyToBenefitDialog -> onRetry()
            IraEvent.DismissAlertDialog -> onDismissModal()
            IraEvent.NavigateToAdditionalBenefits -> showPlanUpdate()
        }
    }

    /**
     * Records which link the user picked by setting the external-link dialog status; the UI shows
     * a confirmation dialog from it, and showOptInLink later checks for OPT_IN_LINK.
     */
    fun onManagePaymentsClicked() {
        medicarePrescriptionPlanAnalyticsTracking.trackManageAccount()
        viewModelScope.launch {
            stateHolder.update {
                it.copy(externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.MANAGE_PAYMENT_LINK)
            }
        }
    }

    fun onOptInClicked() {
        medicarePrescriptionPlanAnalyticsTracking.trackOptIn()
        viewModelScope.launch {
            stateHolder.update { it.copy(externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.OPT_IN_LINK) }
        }
    }

    fun onCalculateCostsClicked() {
        medicarePrescriptionPlanAnalyticsTracking.trackCalculateCosts()
        viewModelScope.launch {
            stateHolder.update {
                it.copy(externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.CALCULATE_COSTS_LINK)
            }
        }
    }

    /**
     * The plan summary URL comes from the global AppConfig instance and is wrapped by of as a
     * one-shot event.
     */
    fun showPlanSummary() {
        medicarePrescriptionPlanAnalyticsTracking.trackFactsSheet()
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    consumableEvent = of(
                        LikelyToBenefitEvent.OpenExternalLink(
                            url = AppConfig.instance.planSummaryUrl
                        )
                    )
                )
            }
        }
    }

    /**
     * The ResultCollector receives four lambdas and decides which one runs for each emission:
     * reload, show the enrollment, or one of the two error states.
     */
    fun observeAccount() {
        viewModelScope.launch {
            accountRepository.enrollmentFlow.collect(
                accountRepository.ResultCollector(
                    { loadAccount() },
                    { showEnrollmentDetails(it) },
                    { hideLoading() },
                    { showLoading() }
                )
            )
        }
    }

    /**
     * Sets the loading state and, once that update completes, triggers an enrollment fetch
     * in the account repository.
     */
    private fun loadAccount() {
        viewModelScope.launch {
            stateHolder.update { it.copy(dialogStatus = LoadingState) }
        }.invokeOnCompletion {
            onRefreshFailure(it)
        }
    }

    /**
     * The flag reset is launched, while invalidateEnrollment is called synchronously, so the
     * invalidation can run before the flag update is applied.
     */
    fun onClose() {
        if (state.value.userLeftAppToOptIn) {
            viewModelScope.launch {
                stateHolder.update { it.copy(userLeftAppToOptIn = false) }
            }
            accountRepository.invalidateEnrollment()
        }
    }

    fun onRetry() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(consumableEvent = of(LikelyToBenefitEvent.CloseLikelyToBenefitDialog))
            }
        }
    }

    /**
     * Hides the external-link confirmation dialog after recording a cancel event.
     */
    fun onDismissModal() {
        medicarePrescriptionPlanAnalyticsTracking.trackCancel()
        viewModelScope.launch {
            stateHolder.update { it.copy(externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.HIDDEN) }
        }
    }

    /**
     * Uses two separate launches, so the dialog reset and the NavigateBack event arrive as two
     * distinct state updates.
     */
    fun onNotifyToggle(navigateBack: Boolean) {
        viewModelScope.launch {
            stateHolder.update { it.copy(dialogStatus = NoneState) }
        }
        if (navigateBack) {
            viewModelScope.launch {
                stateHolder.update {
                    it.copy(consumableEvent = of(LikelyToBenefitEvent.NavigateBack))
                }
            }
        }
    }

    /**
     * Opt-in is tracked here only from the likely-to-benefit modal; if the current page is the
     * hub, processEnrollment tracks continue instead.
     */
    fun onOptIn(enrollment: IraEnrollment) {
        if (medicarePrescriptionPlanAnalyticsTracking.getPage() == AnalyticsScreen.MEDICARE_PAYMENT_PLAN_LIKELY_TO_BENEFIT_MODAL) {
            medicarePrescriptionPlanAnalyticsTracking.trackOptIn()
        }
        processEnrollment(enrollment, MedicarePrescriptionPaymentPlanLandingPage.OPT_IN)
    }

    /**
     * The else branch records nothing. The URL then goes through showOptInLink, which also hides
     * the dialog and sets userLeftAppToOptIn from the current dialog status.
     */
    fun onPlanInfoClicked() {
        when (medicarePrescriptionPlanAnalyticsTracking.getPage()) {
            AnalyticsScreen.MEDICARE_PAYMENT_PLAN_HUB -> medicarePrescriptionPlanAnalyticsTracking.trackContinue()
            AnalyticsScreen.MEDICARE_PAYMENT_PLAN_LIKELY_TO_BENEFIT_MODAL -> medicarePrescriptionPlanAnalyticsTracking.trackCalculateCosts()
            else -> null
        }
        showOptInLink(AppConfig.instance.planInfoUrl)
    }

    /**
     * Hides the confirmation dialog and shows loading in a single update before the suspending
     * fetch. Results map as follows: Success opens the landing page with the SSO key; Empty,
     * ServiceError and Canceled show SsoErrorState; NetworkUnavailable shows the default network
     * state; HandledError leaves LoadingState in place.
     */
    fun processEnrollment(
        enrollment: IraEnrollment,
        page: MedicarePrescriptionPaymentPlanLandingPage,
    ) {
        if (medicarePrescriptionPlanAnalyticsTracking.getPage() == AnalyticsScreen.MEDICARE_PAYMENT_PLAN_HUB) {
            medicarePrescriptionPlanAnalyticsTracking.trackContinue()
        }
        // Trigger the sso key retrieval
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.HIDDEN,
                    dialogStatus = LoadingState
                )
            }
            val ssoResult = accountRepository.fetchLandingPage(
                enrollment.planId,
                page,
                enrollment.delegationStatus
            )
            when (ssoResult) {
                is CallResult.Success -> {
                    // The success value is cast to PaytientSsoTokenResponse to read its SSO key.
                    val key = (ssoResult.value as PaytientSsoTokenResponse).ssoKey
                    showPaymentStatus(key, page)
                }
                CallResult.Empty -> showGenericError()
                CallResult.NetworkUnavailable -> clearLoading()
                is CallResult.ServiceError -> showGenericError()
                is CallResult.HandledError -> {}
                CallResult.Canceled -> showGenericError()
            }
        }
    }

    /**
     * Ignores the failure argument and always launches a fresh enrollment fetch.
     */
    private fun onRefreshFailure(e: Throwable?) {
        viewModelScope.launch {
            accountRepository.fetchEnrollment()
        }
    }

    /**
     * Despite its name, sets NetworkUnavailableState with navigateBack = true and clears any
     * loaded enrollment to None.
     */
    private fun showLoading() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    dialogStatus = LikelyToBenefitViewState.NetworkUnavailableState(navigateBack = true),
                    iraEnrollment = None
                )
            }
        }
    }

    /**
     * Sets GenericErrorState with navigateBack = true and clears the enrollment to None, so the UI
     * no longer shows stale enrollment data.
     */
    private fun hideLoading() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    dialogStatus = LikelyToBenefitViewState.GenericErrorState(
                        navigateBack = true
                    ), iraEnrollment = None
                )
            }
        }
    }

    /**
     * Used for every non-success SSO result except network unavailability and handled errors.
     */
    private fun showGenericError() {
        viewModelScope.launch {
            stateHolder.update { it.copy(dialogStatus = SsoErrorState) }
        }
    }

    private fun clearLoading() {
        viewModelScope.launch {
            stateHolder.update { it.copy(dialogStatus = NetworkUnavailableState()) }
        }
    }

    /**
     * A successful enrollment clears any dialog and stores the enrollment wrapped in Some.
     */
    private fun showEnrollmentDetails(enrollment: IraEnrollment) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    dialogStatus = NoneState,
                    iraEnrollment = Some(enrollment)
                )
            }
        }
    }

    /**
     * The key is appended directly to paymentStatusUrl with no separator. For example, a base
     * ending in "token=" and key "k1" yield that base followed by "k1". Only the OPT_IN page sets
     * userLeftAppToOptIn; MANAGE_PAYMENTS sets it to false, overwriting any earlier true.
     */
    private fun showPaymentStatus(
        ssoKey: String,
        page: MedicarePrescriptionPaymentPlanLandingPage,
    ) {
        val isTrackingOutboundApp = page == MedicarePrescriptionPaymentPlanLandingPage.OPT_IN

        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    dialogStatus = NoneState,
                    userLeftAppToOptIn = isTrackingOutboundApp,
                    consumableEvent = of(
                        LikelyToBenefitEvent.OpenExternalLink(
                            url = "${AppConfig.instance.paymentStatusUrl}$ssoKey",
                            isOptInLink = isTrackingOutboundApp
                        )
                    )
                )
            }
        }
    }

    /**
     * Reads the dialog status before launching, so the flag reflects the dialog shown at click
     * time: true only for OPT_IN_LINK, false for any other status.
     */
    fun showOptInLink(url: String) {
        val userLeftAppToOptIn =
            state.value.externalLinkAlertDialogStatus == ExternalLinkAlertDialogStatus.OPT_IN_LINK
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    externalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.HIDDEN,
                    userLeftAppToOptIn = userLeftAppToOptIn,
                    consumableEvent = of(LikelyToBenefitEvent.OpenExternalLink(url))
                )
            }
        }
    }

    /**
     * The loading update finishes before loadCoverages is called. Each callback launches its own
     * update, so callers need not be on a coroutine.
     */
    fun showPlanUpdate() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = LoadingState)
            }
            accountRepository.loadCoverages(object : ResultCallback<CoveragesResponse>() {
                override fun onError(error: ApiError) {
                    showLoadingDialog()
                }

                override fun onNoConnection() {
                    showLoadingCard()
                }

                override fun onValue(result: CoveragesResponse) {
                    showCoverages(result.coverages, result.defaultCoverageGroupId)
                }
            })
        }
    }

    /**
     * Reached from the coverages onError callback; the error state uses the default constructor
     * arguments.
     */
    private fun showLoadingDialog() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = GenericErrorState())
            }
        }
    }

    /**
     * Reached when coverages cannot load because there is no connection.
     */
    private fun showLoadingCard() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = NetworkUnavailableState())
            }
        }
    }

    /**
     * Clears the dialog and hands the coverages and default group id to the UI as a navigation
     * event.
     */
    private fun showCoverages(coverages: List<Coverage>, defaultCoverageId: String) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    dialogStatus = NoneState,
                    consumableEvent = of(
                        LikelyToBenefitEvent.NavigateToAdditionalBenefits(
                            coverages = coverages,
                            defaultCoverageId = defaultCoverageId
                        )
                    )
                )
            }
        }
    }

    /**
     * Only emits a NavigateToContactUs event; the dialog status is left unchanged.
     */
    fun clearPlanError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(consumableEvent = of(LikelyToBenefitEvent.NavigateToContactUs))
            }
        }
    }

    /**
     * Passes the phone number unchanged to a dialer event.
     */
    private fun showMessage(phoneNumber: String) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    consumableEvent = of(
                        LikelyToBenefitEvent.OpenPhoneNumberDialer(
                            phoneNumber
                        )
                    )
                )
            }

        }
    }

    /**
     * Builds the view model from the two injected dependencies; the SavedStateHandle passed to
     * create is not used.
     */
    class MedicarePrescriptionPlanViewModelFactory(
        private val accountRepository: AccountBalanceViewModel,
        private val medicarePrescriptionPlanAnalyticsTracker: MedicarePaymentPlanTracker,
    ) : ViewModelFactory {
        override fun create(stateHandle: SavedStateHandle): MedicarePrescriptionPlanViewModel {
            return MedicarePrescriptionPlanViewModel(
                accountRepository,
                medicarePrescriptionPlanAnalyticsTracker
            )
        }
    }
}
