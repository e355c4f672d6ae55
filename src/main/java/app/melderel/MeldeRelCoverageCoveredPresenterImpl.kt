package app.melderel

import app.analytics.CheckoutActions
import melderel.MeldeRelCoverageCoveredPresenter

/**
 * Presenter of the new-prescription "covered" coverage details dialog
 * (MeldeRelCoverageDetailsCoveredDialogFragment): the dialog's page is tracked as the coverage
 * details page, and both close controls close it.
 */
class MeldeRelCoverageCoveredPresenterImpl(private val analyticsTracker: CheckoutActions)
    : MeldeRelCoverageCoveredPresenter() {
    override fun hideKeyboard() {
        analyticsTracker.openCoverageDetails()
    }

    override fun onCloseClicked() {
        view?.close()
    }
}
