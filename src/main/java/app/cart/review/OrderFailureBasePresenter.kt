/*
 * Abstract presenter that holds an OrderFailureView through StateHolder and leaves three handlers
 * to subclasses.
 */
package app.cart.review

import app.core.mvp.StateHolder

abstract class OrderFailureBasePresenter : StateHolder<OrderFailureView>() {
    abstract fun onResume()
    abstract fun onDismiss()
    abstract fun onFinish()
}
