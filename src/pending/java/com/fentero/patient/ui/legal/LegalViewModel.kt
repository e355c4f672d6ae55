package com.fentero.patient.ui.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.EsiAnalyticsTracker
import app.common.UIEvent
import app.legal.LegalNoticesViewState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import store.StateStore
import store.StateStoreImpl

/**
 * Each link click records its analytics event, then posts a dialog event into the view state for
 * the screen to open.
 */
class LegalViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker
): ViewModel(){
    private val store: StateStore<LegalNoticesViewState> =
        StateStoreImpl(  LegalNoticesViewState(),viewModelScope,)

    /**
     * Starts from the store's current value so collectors get a state at once. Upstream collection
     * stops when nothing is subscribed.
     */
    private val stateFlow = store.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), store.value)

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log a second screen view.
        esiAnalyticsTracker.trackLegalScreenView()
    }

    fun getState(): StateFlow<LegalNoticesViewState> {
        return stateFlow
    }

    fun dispatch(intent: LegalLinkEvent) {
        when (intent) {
            LegalLinkEvent.NonDiscriminationNoticeClick -> onSubmit()
            LegalLinkEvent.PrivacyPolicyClick -> onCancel()
            LegalLinkEvent.TermsOfUseClick -> onRetry()
        }
    }

    fun onSubmit() {
        esiAnalyticsTracker.trackNonDiscriminationClick()
        // Analytics is recorded synchronously, before the state change is launched on
        // viewModelScope.
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.create(LegalDialogEvent.OpenNonDiscriminationDialog))
            }
        }
    }

    fun onCancel() {
        esiAnalyticsTracker.trackPrivacyPolicyClick()
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.create(LegalDialogEvent.OpenPrivacyPolicyDialog))
            }
        }

    }

    fun onRetry() {
        esiAnalyticsTracker.trackTermsOfUseClick()
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.create(LegalDialogEvent.OpenTermsOfUseDialog))
            }
        }
    }
}
