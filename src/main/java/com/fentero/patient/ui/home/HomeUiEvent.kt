/*
 * Lists the actions the home screen can report, mixing navigation requests with screen-state
 * changes such as dismissing dialogs, removing carousel cards and refreshing. Being sealed, it
 * allows an exhaustive `when`. Several object names repeat those in HomeNavigationEvent, but the
 * two interfaces are separate types, so a case of one is never a case of the other.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.patient.ui.home.carousel.CarouselData

sealed interface HomeUiEvent {
    data object NavigateToLogin : HomeUiEvent
    data object NavigateToActionRequired : HomeUiEvent
    data object NavigateToPrescriptions : HomeUiEvent
    data object NavigateToRequestRx : HomeUiEvent
    data object NavigateToOrders : HomeUiEvent
    data object NavigateToPayABill : HomeUiEvent
    data object NavigateToSavingsAdvisor : HomeUiEvent
    data object NavigateToSelbeToProducts : HomeUiEvent
    data object NavigateToAutomaticRefills : HomeUiEvent
    data object NavigateToOpportunitiesList : HomeUiEvent
    data object NavigateToRetailToMailEducation : HomeUiEvent
    data object RemoveCobrandLogo : HomeUiEvent
    data object RefreshDashboard : HomeUiEvent
    data object DisplayLogOutConfirmation : HomeUiEvent
    data object DisplayCovidTestKitsDialog : HomeUiEvent
    data object DismissDialog : HomeUiEvent
    data object DismissInterstitial : HomeUiEvent

    data class RemoveCarouselCard(
        val card: CarouselData
    ) : HomeUiEvent

    data class DismissEmergencyMessage(
        val emergencyMessage: EmergencyMessage
    ) : HomeUiEvent

    data class ActivateCarouselCard(
        val card: CarouselData
    ) : HomeUiEvent

    /**
     * Holds the same String url shape as HomeNavigationEvent.OpenEmergencyMessageLink, but it is a
     * different type.
     */
    data class ActivateEmergencyMessageUrl(
        val url: String
    ) : HomeUiEvent

    data class NavigateToPrescriptionDetails(
        val prescription: Prescription
    ) : HomeUiEvent

    data class NavigateToComparePrices(
        val prescription: Prescription
    ) : HomeUiEvent

    /**
     * Carries an Order plus an Int position, not the OrderDetails that
     * HomeNavigationEvent.NavigateToOrderDetails holds, and the position has no range check here.
     */
    data class RequestOrderDetailsAndNavigate(
        val order: Order,
        val position: Int
    ) : HomeUiEvent
}
