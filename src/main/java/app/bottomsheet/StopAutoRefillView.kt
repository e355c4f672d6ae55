package app.bottomsheet

/**
 * The stop-auto-refill dialog as StopAutoRefillPresenter drives it.
 */
interface StopAutoRefillView {
    fun showDisenrollMessage(drugName: String)
    fun dismissDialog()
    fun notifyAutoRefillStopped()
}
