/*
 * Fills the view with the drug, member and searched prescribers on set, and stores a chosen
 * prescriber through the interactor. The remaining hooks map to view calls and analytics.
 */
package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import app.analytics.CheckoutActions

class MeldeRelSearchPrescriberPresenter(
    private val analyticsTracker: CheckoutActions
) : BaseRequestRxPresenter() {

    override fun onSet() {
        view?.showDrugDetails(interactor.getDrug(), interactor.getMember())
        view?.showPrescribers(interactor.getPrescribers())
    }

    override fun hideKeyboard() {
        analyticsTracker.openConfirmDoctor()
    }

    /**
     * Only asks the view to show its error state; no interactor state changes.
     */
    override fun clearSearch() {
        view?.showError()
    }

    override fun showPrescriber(selectedPrescriber: RequestRxPrescriber) {
        interactor.setPrescriber(selectedPrescriber)
        view?.hideLoading()
    }

    /**
     * Logs the new-search event, then shows loading; showPrescriber is where hideLoading is called
     * after a choice is saved.
     */
    override fun finishSearch() {
        analyticsTracker.trackConfirmDoctorNewSearchClick()
        view?.showLoading()
    }
}
