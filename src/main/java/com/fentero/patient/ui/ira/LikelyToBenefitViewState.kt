package com.fentero.patient.ui.ira

sealed class LikelyToBenefitViewState {
    data object None : LikelyToBenefitViewState()
    data object Loading : LikelyToBenefitViewState()
    data class GenericError(
        val navigateBack: Boolean = false,
    ) : LikelyToBenefitViewState()

    data class NetworkUnavailable(
        val navigateBack: Boolean = false,
    ) : LikelyToBenefitViewState()

    data object SsoError : LikelyToBenefitViewState()
}
