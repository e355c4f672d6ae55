/*
 * Collects a prescriber's last name and phone number in the interactor. The search button is
 * enabled only while both pass the interactor's validity checks. A search runs through a callback:
 * a non-empty list hides loading and shows results, while an empty list shows the no-doctors error
 * and disables search. onSet restores the stored name, phone and drug details into the view.
 */
package app.melderel

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import app.core.error.ApiError

class PrescriberSearchPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelDoctorSearchPresenter() {

    override fun onSet() {
        val lastName = interactor.lastName
        if (null != lastName) {
            view?.setDoctorsName(lastName)
        }
        val phoneNumber = interactor.phoneNumber
        if (null != phoneNumber) {
            view?.setDoctorsPhoneNumber(phoneNumber)
        }
        val drugToPrice = interactor.drug
        if (null != drugToPrice) {
            view?.showMedicationDetails(drugToPrice, interactor.member)
        }
        updateContinueState()
    }

    override fun hideKeyboard() {
        analyticsTracker.openDoctorSearch()
    }

    /**
     * Clears the stored last name and its results, so the button stays disabled until a valid name
     * is entered again.
     */
    override fun onViewReady() {
        interactor.lastName = null
        interactor.clearLastNameResults()
        view?.setDoctorsName("")
        view?.disableSearchButton()
    }

    override fun onSearchTextChanged(lastName: String) {
        interactor.lastName = lastName
        updateContinueState()
    }

    /**
     * Resets only the phone number and its results; the last name is kept.
     */
    override fun onNextClicked() {
        interactor.phoneNumber = null
        interactor.clearPhoneNumberResults()
        view?.setDoctorsPhoneNumber("")
        view?.disableSearchButton()
    }

    override fun onDrugSelected(phoneNumber: String) {
        interactor.phoneNumber = phoneNumber
        updateContinueState()
    }

    /**
     * Loading is shown and any earlier no-results error is hidden first, so each callback path has
     * to hide loading again.
     */
    override fun onBackClicked() {
        analyticsTracker.trackSearchForDoctorClick()
        view?.showLoading()
        view?.hideNoDoctorsFoundError()
        loadPrescribers { handleResults(it) }
    }

    /**
     * The block runs only for a non-empty result. Empty, error and no-connection cases are handled
     * inside the callback.
     */
    fun loadPrescribers(block: (List<RequestRxPrescriber>) -> Unit) {
        interactor.searchPrescribers(PrescriberSearchCallback(block))
    }

    /**
     * The list contents are not used; this only hides loading and shows the results view.
     */
    private fun handleResults(list: List<*>) {
        view?.hideLoading()
        view?.showDoctorSearchResults()
    }

    private fun updateContinueState() {
        if (interactor.isLastNameValid && interactor.isPhoneValid) {
            view?.enableSearchButton()
        } else {
            view?.disableSearchButton()
        }
    }

    /**
     * Declared inner so it can reach the presenter's view and analyticsTracker.
     */
    private inner class PrescriberSearchCallback(private val block: (List<RequestRxPrescriber>) -> Unit) :
        ResultCallback<List<RequestRxPrescriber>>() {

        override fun onValue(result: List<RequestRxPrescriber>) {
            handleResult(result)
        }

        override fun onNoConnection() {
            view?.hideLoading()
            view?.showNetworkError()
        }

        override fun onError(error: ApiError) {
            view?.hideLoading()
            view?.showGenericError()
        }

        private fun handleResult(result: List<RequestRxPrescriber>) {
            if (!result.isEmpty()) {
                block.invoke(result)
            } else {
                view?.hideLoading()
                analyticsTracker.openDoctorSearchNoResults()
                view?.showNoDoctorsFoundError()
                view?.disableSearchButton()
            }
        }
    }

    companion object
}
