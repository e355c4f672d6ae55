package com.fentero.patient.ui.sybetro.main

import androidx.annotation.StringRes
import app.common.UIEvent
import app.common.UiText
import app.idcard.IdCardImageData
import app.ui.digitalid.IdCardLoadState
import com.fentero.core.data.remote.idcard.IdCardScenario
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.weltenia.medcopharmacy.R

/**
 * View state of the digital ID card screen. SybeTroReducer fills the card fields from the
 * repository; the view model sets loadState and effect.
 */
data class SybeTroState(
    val loadState: IdCardLoadState = IdCardLoadState.NONE,
    val effect: UIEvent = UIEvent(),
    val cardData: CardData? = null,
    val scenario: IdCardScenario = IdCardScenario.UNKNOWN,
    val hasDependents: Boolean = false,
    val isDigital: Boolean = false,
    val isCarrierProvided: Boolean = false,
) {
    /** The cards and links show only for a digital scenario. */
    val isContentVisible: Boolean
        get() = isDigital

    /** Carrier-provided artwork is not shown in the app: the member gets the PDF instead. */
    val showReferToProvider: Boolean
        get() = isCarrierProvided

    /**
     * The card images split by status, and the status whose tab is selected.
     */
    data class CardData(
        val activeCards: List<IdCardImageData>,
        val futureCards: List<IdCardImageData>,
        val selected: SybeTroStatus,
    ) {
        /** A tab of the card pager: the status it shows and its label. */
        enum class SelectedCard(val card: SybeTroStatus, @StringRes val label: Int, val tabIndex: Int) {
            ACTIVE(SybeTroStatus.ACTIVE, R.string.digitalID_main_screen_tab_active, 0),
            FUTURE(SybeTroStatus.FUTURE, R.string.digitalID_main_screen_tab_future, 1);

            val kind: SelectedCard
                get() = this
        }

        val selectedTab: SelectedCard
            get() = if (selected == SybeTroStatus.FUTURE) SelectedCard.FUTURE else SelectedCard.ACTIVE

        /** Coverage is active when there is an active card; with future cards only there are no tabs. */
        val isActive: Boolean
            get() = activeCards.isNotEmpty()

        val firstTab: SelectedCard
            get() = SelectedCard.ACTIVE

        val secondTab: SelectedCard
            get() = SelectedCard.FUTURE

        /** The images of the selected tab. */
        val cards: List<IdCardImageData>
            get() = if (selectedTab == SelectedCard.ACTIVE) activeCards else futureCards

        /** Cards numbered when there is more than one card of the selected status. */
        fun badgeText(card: IdCardImageData): UiText =
            if (cards.any { it.index > 1 }) card.getMultiLabel() else card.getSingleLabel()

        companion object {
            /** Null when there are no images; the active tab is selected when active cards exist. */
            fun from(images: List<IdCardImageData>): CardData? {
                if (images.isEmpty()) return null
                val active = images.filter { it.isActive }
                val future = images.filter { it.isFuture }
                return CardData(
                    activeCards = active,
                    futureCards = future,
                    selected = if (active.isNotEmpty()) SybeTroStatus.ACTIVE else SybeTroStatus.FUTURE,
                )
            }
        }
    }
}
