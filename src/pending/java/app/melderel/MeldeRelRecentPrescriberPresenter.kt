package app.melderel

import app.analytics.CheckoutActions
import com.fentero.core.data.local.melderel.RequestRxPrescriber

class MeldeRelRecentPrescriberPresenter(
    private val analyticsTracker: CheckoutActions
) : RequestRxPresenter() {

    override fun onSet() {
        view?.showDrugDetails(interactor.getSelectedDrug(), interactor.getMember())
        view?.showPrescribers(interactor.getRecentPrescribers())
    }

    override fun hideKeyboard() {
        analyticsTracker.trackRecentKeyboardHidden()
    }

    /**
     * The selection is saved first, then the loading shown by onClear is hidden.
     */
    override fun onPrescriberSelected(prescriber: RequestRxPrescriber) {
        interactor.setSelectedPrescriber(prescriber)
        view?.hideLoading()
    }

    override fun onClear() {
        analyticsTracker.trackClearSearch()
        view?.showLoading()
    }
}
