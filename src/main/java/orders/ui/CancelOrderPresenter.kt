/*
 * Runs the cancel-order screen through OrderListView. onSet shows the order, member, reason list,
 * empty state and a formatted contact number. onReasonSelected stores a reason, and onLoad asks
 * the interactor to cancel and maps error, no-connection or success onto the view. A reason must
 * be stored before onLoad, because both the cancel request and the success tracking read it.
 */
package orders.ui

import app.analytics.SessionAnalytics
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.phone.PhoneNumberFormatter
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.OrderDetails
import javax.inject.Inject

class CancelOrderPresenter @Inject
constructor(private val ordersTracking: SessionAnalytics) : CancelOrderBaseViewModel() {

    override fun onSet() {
        (view as OrderListView?)?.showOrderFor(interactor.orderDetails(), interactor.member())
        (view as OrderListView?)?.setOrders(interactor.items())
        (view as OrderListView?)?.showOrderEmpty()
        showReasonDetails()
    }

    override fun hideKeyboard() {
        ordersTracking.trackCancelOrderView()
    }

    override fun onLoad() {
        (view as OrderListView?)?.hideList()
        interactor.showCancelConfirm(
                object : ResultCallback<OrderDetails>() {
                    override fun onError(error: ApiError) {
                        (view as OrderListView?)?.hideProgress()
                        // Codes 4015, 4016 and 4040 to 4043 are passed unchanged to selectTab; for
                        // example, 4041 calls selectTab(4041). Any other code shows the generic
                        // error.
                        when (error.errorCode) {
                            4015, 4016 ->
                                (view as OrderListView?)?.selectTab(error.errorCode)
                            4040, 4041, 4042, 4043 ->
                                (view as OrderListView?)?.selectTab(error.errorCode)
                            else ->
                                (view as OrderListView?)?.showError()
                        }
                    }

                    // Progress is shown and then hidden at once, so no error is displayed.
                    override fun onNoConnection() {
                        (view as OrderListView?)?.showProgress()
                        (view as OrderListView?)?.hideProgress()
                    }

                    override fun onValue(value: OrderDetails) {
                        handleResult(value)
                    }

                    // Tracking uses the interactor's stored reason; then the view opens with the
                    // returned order's drug name.
                    private fun handleResult (result: OrderDetails) {
                        val reason = interactor.selectedCancelOrderReason
                        ordersTracking.trackCancelReason(reason)
                        (view as OrderListView?)?.hideProgress()
                        (view as OrderListView?)?.openOrder(result.drug.name)
                    }
                }
        )
    }

    override fun onRetry() {
        ordersTracking.trackRetry()
    }

    // A null reason shows the empty state but leaves any earlier stored reason in the interactor.
    override fun onReasonSelected(reason: CancelOrderReason?) {
        if (reason != null) {
            interactor.selectedCancelOrderReason = reason
            (view as OrderListView?)?.showList()
        } else {
            (view as OrderListView?)?.showOrderEmpty()
        }
    }


    override fun onCancelConfirmed() {
        (view as OrderListView?)?.refreshOrders()
    }

    // cancelOrderId is the contact phone number, formatted before display.
    private fun showReasonDetails() {
        (view as OrderListView?)?.showOrderMessage(PhoneNumberFormatter.formatNumber(interactor.cancelOrderId))
    }
}
