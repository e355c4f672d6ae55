/*
 * Abstract state holder for cancelling an order: subclasses handle loading, retry, reason choice
 * and confirmation, and interactor must be set before it is read.
 */
package orders.ui

import app.core.mvp.StateHolder
import com.fentero.core.data.local.order.CancelOrderReason

abstract class CancelOrderBaseViewModel : StateHolder<Any?>() {
  lateinit var interactor: CancelOrderView

  abstract fun onLoad()

  abstract fun onRetry()

  abstract fun onReasonSelected(reason: CancelOrderReason?)

  abstract fun onCancelConfirmed()
}
