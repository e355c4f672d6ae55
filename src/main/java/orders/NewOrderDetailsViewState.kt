/*
 * Immutable screen state that pairs the order details with their member, plus loading and
 * pharmacy-name flags, the open dialog and a one-shot UI event.
 */
package orders

import app.common.UIEvent
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.Member

data class NewOrderDetailsViewState(
    val orderDetails: OrderDetails,
    val member: Member,
    val showLoading: Boolean = false,
    val shouldShowPharmacyName: Boolean = false,
    val dialogState: OrderDialogState = OrderDialogState.None,
    val consumableEvent: UIEvent = UIEvent()
)
