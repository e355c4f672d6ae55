/*
 * Dialog presenter that records a tracking event in hideKeyboard and asks the view to retry on
 * refresh.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroDialogPresenter(private val tracking: ZalnoTroTracking):
    ZalnoTroAlertDialogBase() {

    override fun hideKeyboard() {
        tracking.onUnavailableDialogViewed()
    }

    override fun refreshView() {
        view?.onRetry()
    }
}
