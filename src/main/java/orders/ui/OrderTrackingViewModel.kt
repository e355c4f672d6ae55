/*
 * Approve clicks refresh the view, cast to Refreshable, when it is set; hideKeyboard records an
 * approve-payment success event.
 */
package orders.ui

import app.analytics.SessionAnalytics

class OrderTrackingViewModel(private val ordersTracking: SessionAnalytics) :
    ApprovePaymentViewModel() {
  override fun onApproveClicked() {
    (view as Refreshable?)?.onRefresh()
  }

  override fun hideKeyboard() {
    ordersTracking.trackApprovePaymentSuccess()
  }
}
