/*
 * Turns the ID card repository's state into the dependents view state and records one screen-view
 * event each time this ViewModel is created.
 */
package sybetro.dependents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.idcard.IdCardRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DependentsViewModel(
    esiAnalyticsTracker: EsiAnalyticsTracker,
    idCardRepository: IdCardRepository,
) : ViewModel() {
    /**
     * Each card emission maps members and the carrier-artwork flag into a new view state.
     * WhileSubscribed collects upstream only while observed, and the default state (no dependents,
     * flag false) is shown before the first emission.
     */
    val state = idCardRepository.getState().map { cardData ->
        SybeTroDependentsViewState(
            mainSectionData = SybeTroDependentsMainSectionData.create(dependents = cardData.members),
            showCarrierProvidedArtwork = cardData.isCarrierProvidedArtwork,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue = SybeTroDependentsViewState())

    init {
        esiAnalyticsTracker.trackDependentsScreenView()
    }
}
