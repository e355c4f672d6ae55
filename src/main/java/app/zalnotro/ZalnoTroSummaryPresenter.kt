package app.zalnotro

import app.analytics.ZalnoTroTracking

/**
 * Presenter of the consult-your-health-plan dialog: reports it as viewed on attach and closes it.
 */
class ZalnoTroSummaryPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroSummaryBase() {

    override fun hideKeyboard() {
        zalnoTroTracking.onCoverageDetailsDialogViewed()
    }

    override fun onCloseClicked() {
        view?.dismissDialog()
    }
}
