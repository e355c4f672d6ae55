/*
 * Shows the selected drug, member and recent prescribers when the view is set, saves a tapped
 * prescriber to the interactor, and logs analytics for the list opening and a new search.
 */
package app.melderel

import app.analytics.CheckoutActions
import com.fentero.core.data.local.melderel.RequestRxPrescriber

class MeldeRelRecentPrescriberPresenter(
    private val analyticsTracker: CheckoutActions
) : RequestRxPresenter() {

    override fun onSet() {
        view?.showMedication(interactor.getSelectedDrug(), interactor.getMember())
        view?.showRecentPrescribers(interactor.getRecentPrescribers())
    }

    /**
     * Only logs the prescriber-list open event.
     */
    override fun hideKeyboard() {
        analyticsTracker.openPrescriberList()
    }

    /**
     * The selection is saved first, then the loading shown by onStartSearchClicked is hidden.
     */
    override fun onPrescriberSelected(prescriber: RequestRxPrescriber) {
        interactor.setSelectedPrescriber(prescriber)
        view?.hideLoading()
    }

    override fun onStartSearchClicked() {
        analyticsTracker.trackPrescriberListNewSearchClick()
        // The analytics event is logged before the view is asked to load recent prescribers.
        view?.onLoadRecentPrescribers()
    }
}
