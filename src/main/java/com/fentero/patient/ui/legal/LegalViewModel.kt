/*
 * Backs the legal notices screen: each LegalLinkEvent passed to dispatch records an analytics
 * event, then sets a new UIEvent wrapping the matching LegalDialogEvent on the store's state,
 * which the UI reads through getState. The opening-screen analytics call is made once per view
 * model instance, at construction.
 */
package com.fentero.patient.ui.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.CheckoutActions
import app.common.UIEvent
import app.legal.LegalNoticesViewState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import store.StateStore
import store.StateStoreImpl

class LegalViewModel(
    private val esiAnalyticsTracker: CheckoutActions
): ViewModel(){
    private val store: StateStore<LegalNoticesViewState> =
        StateStoreImpl(  LegalNoticesViewState(),viewModelScope,)

    /**
     * Shares the store's flow as a StateFlow seeded with the store's current value; with
     * WhileSubscribed, upstream collection runs only while something collects.
     */
    private val stateFlow = store.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), store.value)

    init {
        esiAnalyticsTracker.openLegalNotices()
    }

    fun getState(): StateFlow<LegalNoticesViewState> {
        return stateFlow
    }

    fun dispatch(intent: LegalLinkEvent) {
        // Each event maps to one handler, e.g. TermsOfUseClick goes to onRetry, which tracks the
        // terms click and emits OpenTermsOfUseDialog.
        when (intent) {
            is LegalLinkEvent.NonDiscriminationNoticeClick -> onSubmit()
            is LegalLinkEvent.PrivacyPolicyClick -> onCancel()
            is LegalLinkEvent.TermsOfUseClick -> onRetry()
        }
    }

    fun onSubmit() {
        esiAnalyticsTracker.trackNonDiscriminationClick()
        // Analytics is recorded synchronously, before the state update that runs in a coroutine on
        // viewModelScope.
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.of(LegalDialogEvent.OpenNonDiscriminationDialog.INSTANCE))
            }
        }
    }

    fun onCancel() {
        esiAnalyticsTracker.trackPrivacyPolicyLegal()
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.of(LegalDialogEvent.OpenPrivacyPolicyDialog.INSTANCE))
            }
        }

    }

    fun onRetry() {
        esiAnalyticsTracker.trackTermsOfUseLinkClick()
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.of(LegalDialogEvent.OpenTermsOfUseDialog.INSTANCE))
            }
        }
    }
}
