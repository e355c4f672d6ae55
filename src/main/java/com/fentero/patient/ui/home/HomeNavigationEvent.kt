/*
 * Defines the closed set of destinations and one toast that the home screen can be sent to, with
 * object cases carrying no data and class cases carrying what the target needs. Because the
 * interface is sealed, a `when` over it can be exhaustive, so adding a case makes each such `when`
 * handle it.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.profile.Preferences

sealed interface HomeNavigationEvent {
    data object NavigateToPrescriptions : HomeNavigationEvent
    data object NavigateToRequestRx : HomeNavigationEvent
    data object NavigateToOrders : HomeNavigationEvent
    data object NavigateToPayABill : HomeNavigationEvent
    data object NavigateToSavingsAdvisor : HomeNavigationEvent
    data object NavigateToSelbeToProducts : HomeNavigationEvent
    data object NavigateToAutomaticRefills : HomeNavigationEvent
    data object NavigateToOpportunitiesList : HomeNavigationEvent
    data object DisplayNewFeatureToast : HomeNavigationEvent
    data object NavigateToLogin : HomeNavigationEvent
    data object NavigateToNotificationPreferences : HomeNavigationEvent
    data object NavigateToRetailToMailEducation : HomeNavigationEvent

    /**
     * The url is a plain String that is passed through as is, with no parsing or checking in this
     * type.
     */
    data class OpenEmergencyMessageLink(val url: String) : HomeNavigationEvent

    data class NavigateToPrescriptionDetails(
        val prescription: Prescription
    ) : HomeNavigationEvent

    /**
     * The three contact fields are nullable, so any receiver has to cope with a missing email or
     * number, while preferences is always present.
     */
    data class NavigateToCommunicationPreferences(
        val email: String?,
        val voiceNumber: String?,
        val textNumber: String?,
        val preferences: Preferences
    ) : HomeNavigationEvent

    data class NavigateToComparePrices(
        val prescription: Prescription
    ) : HomeNavigationEvent

    data class NavigateToOrderDetails(
        val orderDetails: OrderDetails
    ) : HomeNavigationEvent
}
