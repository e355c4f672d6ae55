package com.fentero.patient.ui.home

import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails

/**
 * The home screen's dialog: the screen shows the first five, the fragment hands the test-kit ones
 * to the DialogManager.
 */
sealed interface DialogState {
    data object None : DialogState
    data object Loading : DialogState
    data object Error : DialogState
    data object NetworkError : DialogState
    data object LogoutConfirmation : DialogState
    data object CovidTestKitsPrompt : DialogState
    data object CovidTestKitsUnavailable : DialogState
    data class CovidTestKitsAvailable(val details: CovidTestKitsAvailabilityDetails) : DialogState
}
