package app.cart.review

/** The delivery scheduling error dialog (DeliverySchedulingErrorDialogFragment). */
interface OrderFailureView {
    fun dismissAndOpenOptions()
    fun dismissError()
}
