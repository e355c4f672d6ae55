package app.melderel

import app.analytics.CheckoutActions
import melderel.MeldeRelCoverageReviewRequiredPresenter

/**
 * Presenter of the new-prescription "coverage review required" details dialog
 * (MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment): the dialog's page is tracked as
 * the coverage details page, and both close controls close it.
 */
class MeldeRelCoverageReviewRequiredPresenterImpl(private val analyticsTracker: CheckoutActions)
    : MeldeRelCoverageReviewRequiredPresenter() {
    override fun hideKeyboard() {
        analyticsTracker.openCoverageDetails()
    }

    override fun onCloseClicked() {
        view?.close()
    }
}
