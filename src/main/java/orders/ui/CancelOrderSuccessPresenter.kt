/*
 * On set, passes the interactor's order number to the view; submit dismisses first and then
 * reports success.
 */
package orders.ui

import app.analytics.SessionAnalytics
import javax.inject.Inject

class CancelOrderSuccessPresenter @Inject
constructor(private val ordersTracking: SessionAnalytics) : InteractorPresenter() {

    override fun onSet() {
        (view as ApprovalListener?)?.showApproveError(interactor.orderNumber)
    }

    override fun hideKeyboard() {
        ordersTracking.trackCancelOrderSuccess()
    }

    override fun submit() {
        (view as ApprovalListener?)?.onApproveDismissed()
        (view as ApprovalListener?)?.onApproveSuccess()
    }

}
