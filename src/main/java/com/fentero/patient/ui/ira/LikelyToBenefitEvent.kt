/*
 * Closed set of one-shot actions that the likely-to-benefit dialog fragment carries out, some
 * carrying a link, coverages or a phone number.
 */
package com.fentero.patient.ui.ira

import com.fentero.core.data.remote.account.Coverage

sealed interface LikelyToBenefitEvent {
    data object NavigateToContactUs : LikelyToBenefitEvent
    data object CloseLikelyToBenefitDialog : LikelyToBenefitEvent
    data object NavigateBack : LikelyToBenefitEvent

    /**
     * When isOptInLink is true, the fragment also pops back to a dismiss listener and closes
     * itself after opening the url.
     */
    data class OpenExternalLink(
        val url: String,
        val isOptInLink: Boolean = false,
    ) : LikelyToBenefitEvent

    data class NavigateToAdditionalBenefits(
        val coverages: List<Coverage>,
        val defaultCoverageId: String,
    ) : LikelyToBenefitEvent

    data class OpenPhoneNumberDialer(
        val phoneNumber: String,
    ) : LikelyToBenefitEvent
}
