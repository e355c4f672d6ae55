package ui.sybetro.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.idcard.IdCardRepository
import com.fentero.core.data.local.idcard.IdCard
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The card details screen of the digital ID card (SybeTroDetailsFragment): the member's ID card as
 * the repository holds it.
 */
class SybeTroDetailsViewModel(
    esiAnalyticsTracker: EsiAnalyticsTracker,
    idCardRepository: IdCardRepository,
) : ViewModel() {
    /**
     * Null until the repository holds a card, so the screen shows nothing before then. The upstream
     * stops as soon as the last collector leaves.
     */
    val state: StateFlow<IdCard?> = idCardRepository.getState()
        .map { cardData -> cardData.idCard }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue = null)

    init {
        // Tracked once per ViewModel instance, as the digital ID screens do.
        esiAnalyticsTracker.trackScreenViewed()
    }
}
