/*
 * Folds freshly loaded ID card data into the screen state: reduce copies the old state, replacing
 * the card tabs, scenario, dependents flag, and the digital and carrier-artwork flags with values
 * read from idCardData.
 */
package com.fentero.patient.ui.sybetro.main

import app.idcard.IdCardData
import store.Reducer as ViewStateReducer

/**
 * Reducer to reduce [SybeTroState].
 */
internal data class SybeTroReducer(
    val idCardData: IdCardData,
) : ViewStateReducer<SybeTroState>() {
    override fun reduce(oldState: SybeTroState): SybeTroState {
        val scenario = idCardData.scenario
        // A null member list and an empty one both count as having no dependents, and that hides
        // the dependents link in BottomLinkSection.
        val hasDependents = !idCardData.members.isNullOrEmpty()
        val isDigitalScenario = idCardData.isDigitalScenario
        val isCarrierProvided = idCardData.isCarrierProvidedArtwork
        return oldState.copy(
            cardData = SybeTroState.CardData.from(idCardData.idCardsImageData),
            scenario = scenario,
            hasDependents = hasDependents,
            isDigital = isDigitalScenario,
            isCarrierProvided = isCarrierProvided,
        )
    }
}
