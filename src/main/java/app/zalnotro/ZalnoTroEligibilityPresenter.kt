package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroEligibilityPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroDetailBasePresenter() {

    override fun onSet() {
        // Exactly one of the two states is shown, based on interactor.isEnabled().
        if (interactor.isEnabled()) {
            view?.showHomeDeliveryMessage()
        } else {
            view?.showRetailMessage()
        }
    }

    override fun hideKeyboard() {
        zalnoTroTracking.trackHide()
    }

    /**
     * Closes the dialog.
     */
    override fun onLoad() {
        view?.closeDialog()
    }

}
