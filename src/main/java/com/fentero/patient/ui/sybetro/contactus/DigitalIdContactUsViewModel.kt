/*
 * Holds the contact screen's state in a store seeded from the ID card repository, and turns call
 * intents into an analytics event plus a one-shot dial event. The fragment forwards intents to
 * onIntent, and makeCall tracks the click by contact type. makeCall then writes a UIEvent into the
 * state, which the fragment consumes when it renders. Screen-viewed tracking fires once for each
 * view model instance.
 */
package com.fentero.patient.ui.sybetro.contactus

import app.analytics.EsiAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.UIEvent
import digitalid.ContactType
import app.digitalid.contactus.DigitalIdContactUsReducer
import app.digitalid.contactus.DigitalIdContactUsViewState
import app.idcard.IdCardRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import store.StateStore
import store.StateStoreImpl
import store.dispatch

class DigitalIdContactUsViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val idCardRepository: IdCardRepository
) : ViewModel() {
    private val stateStore: StateStore<DigitalIdContactUsViewState> =
        StateStoreImpl<DigitalIdContactUsViewState>(DigitalIdContactUsViewState(), viewModelScope)
    /**
     * Upstream collection starts with the first collector and stops when none remain; until the
     * store emits, collectors see a default state.
     */
    val viewState = stateStore
        .flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DigitalIdContactUsViewState())

    init {
        viewModelScope.launch {
            stateStore.dispatch(
                DigitalIdContactUsReducer(
                    idCardRepository.getState().value
                )
            )
        }

        // Tracking
        esiAnalyticsTracker.trackDigitalIdContactUsViewed()
    }

    fun onIntent(intent: DigitalIdContactUsIntent) {
        when (intent) {
            is DigitalIdContactUsIntent.MakePhoneCall -> makeCall(
                intent.phoneNumber,
                intent.contactType
            )
        }
    }

    fun makeCall(phoneNumber: String, contactType: ContactType) {
        // Tracking happens at once on the caller's thread, while the state change is launched as a
        // coroutine and lands afterwards.
        trackContactClick(contactType)

        viewModelScope.launch {
            stateStore.update {
                // Only consumableEvent changes; the phone fields set by the reducer carry over
                // through copy.
                it.copy(
                    consumableEvent = UIEvent.of(DigitalIdContactUsEvent.DialPhone(phoneNumber))
                )
            }
        }
    }

    fun trackContactClick(contactType: ContactType) {
        when (contactType) {
            ContactType.CUSTOMER_SERVICE -> {
                esiAnalyticsTracker.trackContactCustomerServiceClicked()
            }
            ContactType.VALVAREX_SPECIALTY -> {
                esiAnalyticsTracker.trackContactValvarexSpecialtyClicked()
            }
            ContactType.TDD -> {
                esiAnalyticsTracker.trackContactTddClicked()
            }
        }
    }
}
