package app.zalnotro

import app.analytics.ZalnoTroTracking

/**
 * Presenter of the not-covered dialog: reports it as viewed on attach and closes it.
 */
class ZalnoTroHomePresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroHomeBase() {

    override fun hideKeyboard() {
        zalnoTroTracking.onCoverageDetailsDialogViewed()
    }

    override fun refreshView() {
        view?.closeDialog()
    }
}
