/*
 * Defines a sealed set of events: parameterless ones are singleton objects, and the rest are data
 * classes carrying one value. A when over IraEvent can therefore cover every case without an else
 * branch, and events compare by value.
 */
package com.fentero.patient.ui.ira

import com.fentero.core.data.local.account.IraEnrollment

sealed interface IraEvent {
    data object NavigateToCalculateCosts : IraEvent

    data object NavigateToContactUs : IraEvent

    data object NavigateToAdditionalBenefits : IraEvent

    data object OpenCalculateCostsLink : IraEvent

    data object OpenManagePaymentLink : IraEvent

    data object OpenOptInLink : IraEvent

    data object OpenPaymentPlanFactSheet : IraEvent

    data object CheckIfUserIsReturningFromOptingIn : IraEvent

    data object DismissAlertDialog : IraEvent

    data class PhoneNumberLinkClicked(
        val phoneNumber: String,
    ) : IraEvent

    data class OpenExternalLink(
        val url: String,
    ) : IraEvent

    data object CloseLikelyToBenefitDialog : IraEvent

    data class DismissFullScreenDialog(
        val navigateBack: Boolean,
    ) : IraEvent

    /**
     * This and NavigateToManagePayments both carry an IraEnrollment, so whatever handles the event
     * gets the enrollment along with the navigation request.
     */
    data class NavigateToOptIn(
        val enrollmentInfo: IraEnrollment,
    ) : IraEvent

    data class NavigateToManagePayments(
        val enrollmentInfo: IraEnrollment,
    ) : IraEvent
}
