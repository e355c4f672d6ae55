package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroDialogPresenter(private val tracking: ZalnoTroTracking):
    ZalnoTroAlertDialogBase() {

    override fun trackScreen() {
        tracking.trackPageView()
    }

    /**
     * Refreshing only triggers the view's retry callback.
     */
    override fun refreshView() {
        view?.onRetry()
    }
}
