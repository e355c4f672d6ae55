/*
 * Sealed set of screen states: none, loading, generic error, network unavailable and SSO error;
 * both error data classes carry a navigateBack flag that defaults to false.
 */
package com.fentero.patient.ui.ira

sealed class LikelyToBenefitViewState {
    data object NoneState : LikelyToBenefitViewState()
    data object LoadingState : LikelyToBenefitViewState()
    data class GenericErrorState(
        val navigateBack: Boolean = false,
    ) : LikelyToBenefitViewState()

    data class NetworkUnavailableState(
        val navigateBack: Boolean = false,
    ) : LikelyToBenefitViewState()

    data object SsoErrorState : LikelyToBenefitViewState()
}
