/*
 * Runs an ID card screen by keeping SybeTroState in a StateStore and turning SybeTroIntent values
 * into IdCardViewModel calls and analytics events. Every emission of the repository's getState
 * flow is folded into state through SybeTroReducer. Most loading actions first set loadState to
 * LOADING, then await a CallResult and pass it to helpers that set an error load state or clear it
 * while emitting a one-shot SybeTroEffect wrapped in UIEvent. Card loading chains
 * loadCardsFromResponse, handleResponse, refreshPatientThenLoad and loadCardsForScenario, each
 * step choosing the next from the scenario it receives.
 */
package com.fentero.patient.ui.sybetro.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.common.UIEvent
import app.core.error.CallResult
import app.idcard.IdCardImageData
import app.idcard.IdCardViewModel
import store.StateStore
import store.StateStoreImpl
import store.dispatch
import app.ui.digitalid.IdCardDestination
import app.ui.digitalid.IdCardLoadState
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.fentero.core.data.remote.idcard.DigitalIdCardsResponse
import com.fentero.core.data.remote.idcard.IdCardScenario
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File

class SybeTroViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val idCardsRepository: IdCardViewModel,
) : ViewModel() {

    /**
     * The store starts from a default SybeTroState and runs its updates in viewModelScope; every
     * read in this class goes through stateStore.value rather than the shared state flow.
     */
    private val stateStore: StateStore<SybeTroState> = StateStoreImpl(SybeTroState(), viewModelScope)

    /**
     * WhileSubscribed stops collecting the store when the UI has no subscribers. Until the store
     * emits, collectors see a fresh SybeTroState().
     */
    val state: StateFlow<SybeTroState> = stateStore.flow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        SybeTroState()
    )

    init {
        // Recorded once per view model instance, at construction, before any collection starts.
        esiAnalyticsTracker.trackScreenViewed()

        viewModelScope.launch {
            // Every repository emission is folded into state through SybeTroReducer for the
            // life of viewModelScope. Repository changes from any source therefore reach this
            // screen.
            idCardsRepository.getState().collect { idCardData ->
                stateStore.dispatch(
                    SybeTroReducer(
                        idCardData
                    )
                )
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // INTENTS
    // ═════════════════════════════════════════════════════════════════════

    fun onIntent(intent: SybeTroIntent) {
        when (intent) {
            SybeTroIntent.FetchIdCardData     -> loadCardsForCurrentScenario()
            SybeTroIntent.AddToGoogleWallet -> addToGoogleWallet()
            // The status is read when the intent arrives: ACTIVE only when cardData is present and
            // isActive is true, otherwise FUTURE.
            SybeTroIntent.ShareSybeTro -> openCardPdf(currentCardStatus())
            SybeTroIntent.DismissFullScreenDialog   -> clearLoadState()
            is SybeTroIntent.UpdateCurrentTab        -> selectTab(intent.selectedTab)
            is SybeTroIntent.SelectedDestination          -> navigate(intent.destination)
            is SybeTroIntent.TrackIdCardSwipeClick -> trackIdCardSwipe(intent.idCardImageData)
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // VIEW-STATE HELPERS
    // ═════════════════════════════════════════════════════════════════════

    private fun showMessage(message: String) {
        // Each view-state helper launches its own coroutine, so the update runs after the caller
        // returns, even when the caller is itself inside a coroutine.
        viewModelScope.launch {
            stateStore.reduce {
                // Setting the effect and clearing loadState in one copy removes the loading
                // indicator in the same state update that delivers the message.
                it.copy(
                    effect    = UIEvent.of(SybeTroEffect.ShowMessage(message)),
                    loadState = IdCardLoadState.NONE,
                )
            }
        }
    }

    private fun showNetworkUnavailable() {
        viewModelScope.launch {
            stateStore.reduce { it.copy(loadState = IdCardLoadState.NETWORK_UNAVAILABLE) }
        }
    }

    private fun showGenericError() {
        viewModelScope.launch {
            stateStore.reduce { it.copy(loadState = IdCardLoadState.GENERIC_ERROR) }
        }
    }

    private fun showFile(file: File) {
        viewModelScope.launch {
            stateStore.reduce {
                it.copy(
                    effect    = UIEvent.of(SybeTroEffect.ShowFile(file)),
                    loadState = IdCardLoadState.NONE,
                )
            }
        }
    }

    fun showLegacyDisplay() {
        viewModelScope.launch {
            stateStore.reduce {
                it.copy(
                    effect    = UIEvent.of(SybeTroEffect.ShowLegacyDisplay),
                    loadState = IdCardLoadState.NONE,
                )
            }
        }
    }

    fun clearLoadState() {
        viewModelScope.launch { stateStore.reduce { it.copy(loadState = IdCardLoadState.NONE) } }
    }

    // ─────────────────────────────────────────────────────────────────────
    // DATA LOADING
    // ─────────────────────────────────────────────────────────────────────

    fun addToGoogleWallet() {
        // Tracked before the fetch starts, so the event is recorded even when the fetch fails.
        esiAnalyticsTracker.trackAddToGoogleWallet()

        viewModelScope.launch {
            stateStore.reduce { it.copy(loadState = IdCardLoadState.LOADING) }
            // A null success value becomes an empty message through orEmpty; NetworkUnavailable
            // and any other result end the LOADING state with an error load state instead.
            when (val result = idCardsRepository.fetchPatientData()) {
                is CallResult.Success             -> showMessage(result.value.orEmpty())
                is CallResult.NetworkUnavailable  -> showNetworkUnavailable()
                else                              -> showGenericError()
            }
        }
    }


    fun loadCardsForCurrentScenario() {
        // Only UNKNOWN starts a network load; LEGACY_DISPLAY emits the legacy effect without
        // loading, and any other stored scenario leaves state unchanged.
        when (stateStore.value.scenario) {
            IdCardScenario.UNKNOWN ->
                loadCardsFromResponse()
            IdCardScenario.LEGACY_DISPLAY ->
                showLegacyDisplay()
            else -> Unit
        }
    }

    fun loadCardsFromResponse() {
        viewModelScope.launch {
            stateStore.reduce { it.copy(loadState = IdCardLoadState.LOADING) }
            // A success value is treated as a DigitalIdCardsResponse and handed on; loadState
            // stays LOADING until a later step in the chain sets it.
            when (val result = idCardsRepository.loadCardsResponse()) {
                is CallResult.Success                 -> handleResponse(result.value as DigitalIdCardsResponse)
                is CallResult.NetworkUnavailable -> showNetworkUnavailable()
                else                                 -> showGenericError()
            }
        }
    }

    private fun handleResponse(response: DigitalIdCardsResponse) {
        // Uses the scenario from the response, not the stored one; LEGACY_DISPLAY skips the
        // patient refresh and clears loading through showLegacyDisplay.
        when (val scenario = response.scenario) {
            IdCardScenario.LEGACY_DISPLAY -> showLegacyDisplay()
            else                          -> refreshPatientThenLoad(scenario)
        }
    }

    fun refreshPatientThenLoad(scenario: IdCardScenario) {
        viewModelScope.launch {
            // Cards load only after the patient refresh succeeds; on failure the load state
            // becomes a network or generic error and no reload happens.
            when (val result = idCardsRepository.refreshPatient()) {
                is CallResult.Success            -> loadCardsForScenario(scenario)
                is CallResult.NetworkUnavailable -> showNetworkUnavailable()
                else                             -> showGenericError()
            }
        }
    }

    /**
     * Carrier-provided artwork only clears the loading state;
     * every other scenario reloads the cards.
     */
    private fun loadCardsForScenario(scenario: IdCardScenario) {
        when (scenario) {
            // For example, CARRIER_PROVIDED_ARTWORK ends the chain here with loadState NONE, while
            // UNKNOWN or any other value goes on to reloadCards.
            IdCardScenario.CARRIER_PROVIDED_ARTWORK     -> clearLoadState()
            else             -> reloadCards()
        }
    }

    fun reloadCards() {
        viewModelScope.launch {
            // The result of loadCards is not inspected; this method writes only loadState, so any
            // card data the call produces can reach the screen only through the getState collector
            // started in init.
            idCardsRepository.loadCards()
            // Runs after loadCards returns, whatever its outcome, which ends the LOADING state set
            // by loadCardsFromResponse.
            stateStore.reduce { it.copy(loadState = IdCardLoadState.NONE) }
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // PDF / SHARE
    // ─────────────────────────────────────────────────────────────────────

    fun openCardPdf(status: SybeTroStatus) {
        // Tracking uses the scenario stored at call time and happens before the PDF fetch, so it
        // is recorded even if the fetch fails.
        trackAddToWallet()

        viewModelScope.launch {
            stateStore.reduce { it.copy(loadState = IdCardLoadState.LOADING, ) }

            // A success value is treated as a File and delivered as a ShowFile effect together
            // with loadState NONE.
            when (val result = idCardsRepository.fetchMemberCardPdf(status)) {
                is CallResult.Success -> showFile(result.value as File)
                is CallResult.NetworkUnavailable  -> showNetworkUnavailable()
                else                              -> showGenericError()
            }
        }
    }

    fun currentCardStatus(): SybeTroStatus =
        if (stateStore.value.cardData?.isActive == true) SybeTroStatus.ACTIVE
        else SybeTroStatus.FUTURE

    // ─────────────────────────────────────────────────────────────────────
    // ANALYTICS
    // ─────────────────────────────────────────────────────────────────────

    fun trackAddToWallet() {
        // Every scenario other than CARRIER_PROVIDED_ARTWORK, including UNKNOWN, is tracked as the
        // default wallet event.
        when (stateStore.value.scenario) {
            IdCardScenario.CARRIER_PROVIDED_ARTWORK -> esiAnalyticsTracker.trackAddToWalletCarrierArtwork()
            else                                -> esiAnalyticsTracker.trackAddToWalletDefault()
        }
    }

    private fun trackCurrentCardSwipe() {
        // Tracks the first entry of cards; nothing is tracked when cardData or cards is null or
        // the list is empty.
        stateStore.value.cardData?.cards?.firstOrNull()?.let(::trackIdCardSwipe)
    }

    fun trackIdCardSwipe(imageData: IdCardImageData) {
        esiAnalyticsTracker.trackIdCardSwipe(imageData)
    }

    // ─────────────────────────────────────────────────────────────────────
    // NAVIGATION
    // ─────────────────────────────────────────────────────────────────────

    fun navigate(destination: IdCardDestination) {
        val effect = when (destination) {
            IdCardDestination.CONTACT_US -> SybeTroEffect.NavigateContactUs
            IdCardDestination.DEPENDENTS -> SybeTroEffect.NavigateDependents
            IdCardDestination.DETAILS    -> {
                // setLoading gets true only when cardData exists and isActive is false; isActive
                // true gives false, and a null cardData or isActive also gives false through the
                // elvis default.
                idCardsRepository.setLoading(stateStore.value.cardData?.isActive?.not() ?: false)
                SybeTroEffect.NavigateDetails
            }
        }
        // The effect is emitted after the DETAILS branch has already called setLoading.
        viewModelScope.launch { stateStore.reduce { it.copy(effect = UIEvent.of(effect)) } }
    }

    fun selectTab(kind: SybeTroState.CardData.SelectedCard) {
        viewModelScope.launch {
            stateStore.reduce {
                it.copy(
                    cardData = it.cardData?.copy(selected = kind.card)
                )
            }
            // Runs in the same coroutine after the reduce call, so tracking follows the selection
            // update rather than racing it in a separate launch.
            trackCurrentCardSwipe()
        }
    }

}
