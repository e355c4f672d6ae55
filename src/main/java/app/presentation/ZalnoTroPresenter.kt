/*
 * ZalnoTro presenter that logs the unavailable-dialog view, asks the view to retry on accept, and
 * on reject shows an error carrying the interactor's name.
 */
package app.presentation

import app.analytics.ZalnoTroTracking

class ZalnoTroPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ConsentDetailPresenter() {
    override fun hideKeyboard() {
        zalnoTroTracking.onUnavailableDialogViewed()
    }

    override fun onAccept() {
        // Does nothing when getView returns null.
        getView()?.run {
            onRetry()
        }
    }

    override fun onReject() {
        getView()?.run {
            showError(interactor.getName())
        }
    }
}
