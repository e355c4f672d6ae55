package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroEligibilityPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroDetailBasePresenter() {

    override fun onSet() {
        // Exactly one of the two states is shown, based on interactor.isEligible.
        if (interactor.isEligible) {
            view?.showEligible()
        } else {
            view?.showIneligible()
        }
    }

    override fun hideKeyboard() {
        zalnoTroTracking.trackHide()
    }

    /**
     * This only shows loading; nothing in this class hides it.
     */
    override fun onLoad() {
        view?.showLoading()
    }

}
