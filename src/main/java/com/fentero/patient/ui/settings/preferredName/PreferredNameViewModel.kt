/*
 * Keeps a view state of the logged-in person's preferences current. A profile observer registered
 * in init turns each profile change into a Submit intent. submitPreferences then dispatches a
 * PreferredNameReducer built from those preferences and the feature flags. checkEditPermission
 * separately emits a one-shot ShowEditButton event.
 */
package com.fentero.patient.ui.settings.preferredName

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.FeatureFlags
import app.analytics.CheckoutActions
import app.common.UIEvent
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub

import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.profile.PersonPreferences

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import store.StateStore
import store.StateStoreImpl
import store.dispatch

class PreferredNameViewModel @Inject constructor(
	esiAnalyticsTracker: CheckoutActions,
	private val profileRepository: ProfileObserverHub,
	private val appFeatureFlags: FeatureFlags
) : ViewModel() {

	/**
	 * Null profiles and profiles without logged-in preferences are ignored, so the state keeps its
	 * last values.
	 */
	private val profileListener: ProfileObserver = object : ProfileObserver {
		override fun onProfileChanged(profile: Profile?) {
			profile?.loggedInPersonPreferences?.let { loggedInPersonPreferences ->
				handleIntent(PreferredNameIntent.Submit(loggedInPersonPreferences))
			}
		}
	}

	private val viewStateStore: StateStore<PreferredNameViewState> = StateStoreImpl(PreferredNameViewState(), viewModelScope)
	val state: StateFlow<PreferredNameViewState> = viewStateStore.flow.stateIn(
		viewModelScope,
		SharingStarted.WhileSubscribed(),
		viewStateStore.value
	)

	init {
		esiAnalyticsTracker.trackPreferredIdentification()
		profileRepository.addObserver(profileListener)

		// Pairs the registration above with its removal once the ViewModel is cleared.
		addCloseable {
			unregisterProfileListener()
		}
	}

	private fun unregisterProfileListener() {
		profileRepository.removeObserver(profileListener)
	}

	fun checkEditPermission() {
		if (appFeatureFlags.isPreferredIdentityUpdatesEnabled()) {
			// Emits only when the flag is on and the current state allows editing the name or
			// everything; in every other case the state is left unchanged.
			if (state.value.editable == PreferredNameEditable.EditableName || state.value.editable == PreferredNameEditable.EditableAll) {
				viewModelScope.launch {
					viewStateStore.setState {
						copy(consumableEvent = UIEvent.of(PreferredNameScreenAction.ShowEditButton.INSTANCE))
					}
				}
			}
		}
	}

	fun handleIntent(intent: PreferredNameIntent) {
		when (intent) {
			PreferredNameIntent.CheckEditPermission -> checkEditPermission()
			is PreferredNameIntent.Submit -> submitPreferences(intent.preferences)
		}
	}

	fun submitPreferences(preferences: PersonPreferences) {
		viewModelScope.launch {
			// The store applies this reducer, built from the submitted preferences and the flags,
			// to produce the next state.
			viewStateStore.dispatch(PreferredNameReducer(preferences, appFeatureFlags))
		}
	}

}
