/*
 * Holds the Contact Us screen state and turns button taps into a one-time dial request. On
 * creation it logs an analytics open event and loads the customer service number from the profile
 * asynchronously into the store. The screen reads the state flow, and its taps come back through
 * handleIntent, which logs the click and sends a DialPhone event carrying the current number.
 */
package com.fentero.patient.ui.contactus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CheckoutActions
import app.profile2.ProfileRepository
import app.common.UIEvent
import app.phone.PhoneNumberFormatter
import store.StateStore
import store.StateStoreImpl
import contactus.ContactUsViewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactUsViewModel(
    private val esiAnalyticsTracker: CheckoutActions,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val store: StateStore<ContactUsViewState> = StateStoreImpl(
        initialState = ContactUsViewState(),
        viewModelScope = viewModelScope
    )

    /**
     * WhileSubscribed stops sharing the upstream when no collector is active. Until the first
     * store value arrives, collectors see a fresh default state.
     */
    val state: StateFlow<ContactUsViewState> = store.flow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ContactUsViewState()
        )

    init {
        esiAnalyticsTracker.openContactUs()
        // If the profile or its number is null, an empty string is formatted, so the number is
        // blank instead of the load failing.
        viewModelScope.launch {
            store.update { state ->
                state.copy(
                    phoneNumber = PhoneNumberFormatter.formatNumber(
                        profileRepository.getProfile()?.customerServicePhoneNumber ?: ""
                    )
                )
            }
        }
    }

    fun handleIntent(intent: ContactUsEvent) {
        when (intent) {
            is ContactUsEvent.CallUsButtonClick -> refresh()
        }
    }

    fun refresh() {
        esiAnalyticsTracker.trackCallUsButtonClick()
        viewModelScope.launch {
            // The DialPhone event is wrapped in UIEvent so it is used once. A tap before the
            // profile loads carries the initial state's number.
            store.update { state ->
                state.copy(consumableEvent = UIEvent.of(ContactUsViewEvent.DialPhone(store.value.phoneNumber)))
            }
        }
    }
}
