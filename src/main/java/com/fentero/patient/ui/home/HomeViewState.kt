/*
 * Holds the home screen's state as one immutable data class; every field except the user's first
 * name has a default, so a state can be built from the first name alone, with empty lists and None
 * options.
 */
package com.fentero.patient.ui.home

import app.common.UIEvent
import dashboard.LoadingState
import app.result.None
import app.result.Option
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.patient.ui.home.carousel.CarouselData

data class HomeViewState(
    val userFirstName: String,
    val emergencyMessage: Option<EmergencyMessage> = None,
    val carouselData: List<CarouselData> = listOf(),
    val dashboardTiles: List<SingleItemData> = listOf(),
    val loadingState: LoadingState = LoadingState.None,
    val cobrandLogoUrl: Option<String> = None,
    val interstitial: UIEvent = UIEvent(),
    val dialogState: DialogState = DialogState.None,
    val navigationEvent: UIEvent = UIEvent()
)
