/*
 * Declares the presenter contract for payment editing. It holds state for an
 * UpdateCheckingAccountView and leaves all display hooks for subclasses to implement.
 */
package app.cart.review

import app.core.mvp.StateHolder

abstract class PaymentInteractorPresenter : StateHolder<UpdateCheckingAccountView>() {
    /**
     * This is lateinit, so it must be assigned before any subclass method reads it, or the read
     * throws.
     */
    lateinit var interactor: PaymentEditView

    abstract fun showMessage(message: String)
    abstract fun showTitle(title: String)
    abstract fun showDetail(detail: String)
    abstract fun setEnabledFlag(enabled: Boolean)
    abstract fun setVisibleFlag(visible: Boolean)
    abstract fun showWarningForBoolean(show: Boolean, key: String)
    abstract fun showErrorForBoolean(show: Boolean, key: String)
    abstract fun showStatusForBoolean(show: Boolean, key: String)
    abstract fun showLoading()
    abstract fun showEmptyState()
    abstract fun showSuccess()
    abstract fun showRetry()
    abstract fun hideLoading()
    abstract fun showCode(code: Int?)
    abstract fun clearError()
}
