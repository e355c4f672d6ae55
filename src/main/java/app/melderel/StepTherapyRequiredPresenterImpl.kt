package app.melderel

import app.analytics.CheckoutActions
import melderel.StepTherapyRequiredPresenter

/**
 * Presenter of the new-prescription "step therapy required" details dialog
 * (MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment): the dialog's page is tracked as the
 * coverage details page, and both close controls dismiss it.
 */
class StepTherapyRequiredPresenterImpl(private val analyticsTracker: CheckoutActions)
    : StepTherapyRequiredPresenter() {
    override fun hideKeyboard() {
        analyticsTracker.openCoverageDetails()
    }

    override fun onCloseClicked() {
        view?.dismissDialog()
    }
}
