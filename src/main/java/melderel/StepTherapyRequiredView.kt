package melderel

/**
 * The "step therapy required" details dialog as its presenter drives it: the presenter closes it.
 */
interface StepTherapyRequiredView {
    fun dismissDialog()
}
