/*
 * Defines the closed set of actions passed to onIntent callbacks: object intents carry no data,
 * while the data classes carry the chosen tab, link destination or swiped card image.
 */
package com.fentero.patient.ui.sybetro.main

import app.ui.digitalid.IdCardDestination
import app.idcard.IdCardImageData

sealed interface SybeTroIntent {
    data object FetchIdCardData : SybeTroIntent
    data object AddToGoogleWallet : SybeTroIntent
    data object ShareSybeTro : SybeTroIntent
    data object DismissFullScreenDialog : SybeTroIntent
    data class UpdateCurrentTab(val selectedTab: SybeTroState.CardData.SelectedCard) : SybeTroIntent
    data class SelectedDestination(val destination: IdCardDestination) : SybeTroIntent
    data class TrackIdCardSwipeClick(val idCardImageData: IdCardImageData) : SybeTroIntent
}
