package orders.ui

import app.analytics.OrdersTracking

class OrderTrackingViewModel(private val ordersTracking: OrdersTracking) :
    ApprovePaymentViewModel() {
  /**
   * Nothing happens with no view; any other view must implement Refreshable, or the cast throws.
   */
  override fun onApproveClicked() {
    (getView() as Refreshable?)?.onRefresh()
  }

  override fun hideKeyboard() {
    ordersTracking.trackEvent()
  }
}
