/*
 * Holds the state for the Centene contact screen and turns user intents into one-shot events that
 * the fragment reacts to. At construction it reads the current profile's feature flag, seeds a
 * StateStoreImpl bound to viewModelScope, and exposes it as a StateFlow. Each intent launches a
 * coroutine that copies the state with a new consumableEvent, leaving the other fields unchanged.
 */
package com.fentero.patient.ui.contactus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.UIEvent
import app.profile2.ProfileRepository
import store.StateStore
import store.StateStoreImpl
import contactus.ContactUsCenteneViewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactUsCenteneViewModel(
    profileRepository: ProfileRepository,
) : ViewModel() {
    private val store: StateStore<ContactUsCenteneViewState>
    val state: StateFlow<ContactUsCenteneViewState>

    init {
        val currentProfile = profileRepository.getProfile()
        // With no profile or no feature flags the member ID card link stays disabled.
        val isMemberIdCardDisplayEnabled = currentProfile?.featureFlags?.shouldDisplayTempIdCard ?: false
        store = StateStoreImpl(
            ContactUsCenteneViewState(
                memberIdCardNavigationEnabled = isMemberIdCardDisplayEnabled,
            ),
            viewModelScope,
        )
        // The store's current value is the initial state, so a new collector sees it at once;
        // WhileSubscribed collects upstream only while the screen subscribes.
        state = store.flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), store.value)
    }

    /**
     * Only sets a NavigateBack event; the fragment then sends the user to the home screen.
     */
    fun resetState() {
        viewModelScope.launch {
            store.update {
                it.copy(
                    consumableEvent = UIEvent.of(
                            ContactUsCenteneEvent.NavigateBack,
                        ),
                )
            }
        }
    }

    /**
     * Each intent maps to exactly one event, which is set in a launched coroutine rather than
     * synchronously.
     */
    fun onIntent(intent: ContactUsCenteneIntent) {
        when (intent) {
            is ContactUsCenteneIntent.Back -> resetState()

            is ContactUsCenteneIntent.DialPhone -> dialPhone(intent.phone)

            is ContactUsCenteneIntent.OpenMemberIdCard -> openMemberIdCard()
        }
    }

    fun openMemberIdCard() {
        viewModelScope.launch {
            store.update {
                it.copy(consumableEvent = UIEvent.of(ContactUsCenteneEvent.NavigateToMemberIdCard))
            }
        }
    }

    fun dialPhone(phone: String) {
        viewModelScope.launch {
            store.update {
                it.copy(
                    consumableEvent = UIEvent.of(
                            ContactUsCenteneEvent.DialPhone(phone = phone),
                        ),
                )
            }
        }
    }
}
