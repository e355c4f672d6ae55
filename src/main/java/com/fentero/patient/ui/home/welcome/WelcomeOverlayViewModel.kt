/*
 * Holds the welcome overlay's state and turns button intents into one-shot UI events. onIntent
 * routes to onUpdate or onSkip, and each of them logs an analytics call. Each then queues a
 * reducer through applyStateChange, which copies the state with a new consumableEvent. The
 * fragment collects that state and consumes the event.
 */
package com.fentero.patient.ui.home.welcome

import app.analytics.EsiAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.PreferenceStore
import app.common.UIEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.welcome.WelcomeOverlayViewState
import store.StateStore
import store.StateStoreImpl

class WelcomeOverlayViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val sharedPreferencesManager: PreferenceStore,
): ViewModel() {
    private val store: StateStore<WelcomeOverlayViewState>
    val state: StateFlow<WelcomeOverlayViewState>

    /**
     * Creating the view model counts as the overlay being viewed and sets the stored shown flag to
     * false. store must be assigned before state, because state reads store.flow and store.value.
     */
    init {
        esiAnalyticsTracker.trackWelcomeOverlayViewed()
        sharedPreferencesManager.setWelcomeOverlayShown(welcomeOverlayShown = false)
        store = StateStoreImpl(initialState = WelcomeOverlayViewState(), viewModelScope = viewModelScope)
        // WhileSubscribed() collects the store only while the fragment's composition observes it,
        // and it starts from the store's current value.
        state = store.flow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = store.value
        )
    }

    fun onSkip() {
        esiAnalyticsTracker.trackSkip()
        applyStateChange(::withSkipResult)
    }

    fun onUpdate() {
        esiAnalyticsTracker.trackUpdate()
        applyStateChange(::withUpdateResult)
    }

    fun onIntent(intent: WelcomeScreenEvent) = when(intent) {
        is WelcomeScreenEvent.UpdateAccountSettingsClicked -> onUpdate()
        is WelcomeScreenEvent.SkipForNowClicked -> onSkip()
        else -> Unit
    }

    private fun withSkipResult(
        oldState: WelcomeOverlayViewState
    ): WelcomeOverlayViewState = oldState.copy(
        consumableEvent = UIEvent.of(WelcomeOverlayEvent.DismissOverlay.INSTANCE)
    )

    private fun withUpdateResult(
        oldState: WelcomeOverlayViewState
    ): WelcomeOverlayViewState = oldState.copy(
        consumableEvent = UIEvent.of(WelcomeOverlayEvent.NavigateToSettings.INSTANCE)
    )

    private fun applyStateChange(
        change: (state: WelcomeOverlayViewState) -> WelcomeOverlayViewState
    ) {
        // The update runs in a launched coroutine, so the new event reaches state after onSkip or
        // onUpdate has returned, not during the call.
        viewModelScope.launch { store.update(change) }
    }
}
