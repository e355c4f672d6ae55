/*
 * Drives a drug price search screen through the interactor inherited from the base presenter. Each
 * user event stores state there, often reports a tracking event, and tells the nullable view what
 * to show. A price lookup takes one of two paths chosen by mail-only status. Both paths end by
 * hiding the dialog and then showing a success, error or no-connection outcome. Each method here
 * that sets the drug or zip code calls updateButtonState afterwards. requestLocation registers an
 * address listener whose outcome sets the shown message.
 */
package app.zalnotro

import android.location.Address
import app.analytics.ZalnoTroTracking
import app.callbacks.ResultCallback
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.CallResult
import app.location.ChooseAddressInteractor
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroSearchScreenPresenterImpl(private val zalnoTroTracking: ZalnoTroTracking) :
    ZalnoTroSearchScreenPresenter() {

    companion object {}

    override fun hideKeyboard() {
        zalnoTroTracking.onSearchViewed()
    }

    override fun loadAlternatives() {
        interactor.setDrug(null)
        interactor.clearSearch()

        // Clearing the drug also clears the shown warning text, and the button is then reset
        // because no drug is set.
        view?.showWarning("")
        updateButtonState()
    }

    override fun onEditPrescriptionClicked() {
        interactor.setZipCode(null)
        view?.showMessage("")
        updateButtonState()
    }

    override fun onPharmacyPricingClicked() {
        view?.showLoadingDialog()
        // Tracking fires only when a drug is set, but the loading dialog is shown either way; it
        // is dismissed by the result handlers further down.
        interactor.getDrug()?.let { zalnoTroTracking.onSearchButtonClicked(it.drugType) }

        // For a mail-only member, quotes are fetched with no pharmacies. Otherwise up to five
        // prices are requested first, and alternatives are then loaded from them.
        if (interactor.isMailOnly()) {
            loadCurrentPharmacies()
        } else {
            // lookupPharmacies runs only when the pharmacy request succeeds; on no connection or
            // an API error, PriceListCallback hides the dialog itself.
            requestPharmacyList(5) { pharmacies -> lookupPharmacies(pharmacies) }
        }
    }

    override fun onBackPressed() {
        zalnoTroTracking.onLocationIconClicked()

        // With an address present, the location is requested again instead of hiding the content.
        if (interactor.hasAddress()) {
            requestLocation()
        } else {
            view?.hideContent()
        }
    }

    override fun showMember(member: Member) {
        interactor.setMember(member)
    }

    override fun showLimitations(refresh: Boolean, purchase: Boolean) {
        // refresh is checked first. For example, refresh=true requests location whatever purchase
        // is, refresh=false with purchase=false hides retry, and refresh=false with purchase=true
        // does nothing.
        when {
            refresh -> requestLocation()
            !purchase -> view?.hideRetry()
        }
    }

    override fun showLoading() {
        zalnoTroTracking.onSearchBarClicked()
        view?.onRefresh()
    }

    override fun showDrug(medicationToPrice: ZalnoTroDrug) {
        interactor.setDrug(medicationToPrice)
        view?.showWarning(medicationToPrice.fullName)
        updateButtonState()
    }

    override fun onStart() {
        zalnoTroTracking.onSearchTermsLinkClicked()
        view?.showRetry()
    }

    /**
     * Adapts a lambda to ResultCallback, and is inner so it can reach view. Its failure split
     * matches the coroutine handlers: no connection goes to onScreenStop and any other API error
     * goes to onScreenStart.
     */
    private inner class PriceListCallback(val block: (List<Pharmacy>) -> Unit) : ResultCallback<List<Pharmacy>>() {
        override fun onValue(result: List<Pharmacy>) {
            block(result)
        }

        override fun onNoConnection() {
            view?.hideDialog()
            view?.onScreenStop()
        }

        override fun onError(error: ApiError) {
            view?.hideDialog()
            view?.onScreenStart()
        }
    }

    override fun onSet() {
        // When the interactor is not ready, the eligible members are shown with the current member
        // so one can be picked.
        if (interactor.isReady()) {
            view?.hideLoading()
        } else {
            view?.showAlternatives(interactor.getEligibleMembers(), interactor.getMember())
        }

        interactor.getDrug()?.let { view?.showWarning(it.fullName) }

        // The stored zip code wins over the eligibility address's and is written back, so the stored
        // zip code always matches the shown message.
        val message = interactor.getZipCode() ?: interactor.getEligibilityZipCode()
        interactor.setZipCode(message)
        view?.showMessage(message)

        if (interactor.isMailOnly()) {
            view?.clearSelection()
        }

        updateButtonState()
    }

    override fun showZipCode(zipCode: String) {
        interactor.setZipCode(zipCode)
        updateButtonState()
    }

    fun requestLocation() {
        // The view is switched to content and empty state before the listener is registered, so
        // the screen has changed before any address result arrives.
        view?.showContent()

        view?.showEmptyState()
        interactor.addListener(object : ChooseAddressInteractor.AttestationError {
            override fun onSuccess(address: Address) {
                view?.navigateBack()
                view?.clearFields()
                // Only the view receives the postal code here; the interactor's zip code and the
                // button state are left as they were.
                view?.showMessage(address.postalCode)
            }

            override fun onError(error: ChooseAddressInteractor.IssueMapper) {
                zalnoTroTracking.onLocationErrorViewed()

                view?.navigateBack()
                view?.clearFields()

                // Both branches run after navigateBack and clearFields, which every error outcome
                // performs first.
                when (error) {
                    ChooseAddressInteractor.IssueMapper.LOCATION_NOT_ENABLED ->
                        view?.showDialog()
                    ChooseAddressInteractor.IssueMapper.LOCATION_UNAVAILABLE ->
                        view?.navigateNext()
                }
            }
        })
    }

    fun requestPharmacyList(limit: Int, block: (List<Pharmacy>) -> Unit) {
        interactor.requestPharmacies(limit, PriceListCallback(block))
    }

    // Enabled only when a drug is chosen and the entered value has five characters.
    private fun updateButtonState() {
        val name = interactor.getZipCode()
        // For example, a chosen drug with zip "94107" calls showSuccess, while "9410", a null zip
        // or no drug calls showError.
        if (interactor.getDrug() != null && name != null && name.length == 5) {
            view?.showSuccess()
        } else {
            view?.showError()
        }
    }

    fun lookupPharmacies(pharmacies: List<Pharmacy>) {
        // The result of loadAlternatives is mapped inside launchMain: Success shows the member,
        // HandledError, ServiceError, Empty and Canceled go to onScreenStart, and
        // NetworkUnavailable goes to onScreenStop; the dialog is hidden in each case.
        launchMain {
            when (interactor.loadAlternatives(pharmacies)) {
                is CallResult.Success<*> -> {
                    view?.hideDialog()
                    view?.showMember(interactor.getMember())
                }

                is CallResult.HandledError,
                is CallResult.ServiceError,
                CallResult.Empty,
                CallResult.Canceled -> {
                    view?.hideDialog()
                    view?.onScreenStart()
                }

                CallResult.NetworkUnavailable -> {
                    view?.hideDialog()
                    view?.onScreenStop()
                }
            }
        }
    }

    fun loadCurrentPharmacies() {
        launchMain {
            // Uses the same result mapping as lookupPharmacies but calls fetchQuotes without a
            // pharmacy list, so a change to one mapping needs the same change in the other.
            when (interactor.fetchQuotes()) {
                is CallResult.Success<*> -> {
                    view?.hideDialog()
                    view?.showMember(interactor.getMember())
                }

                is CallResult.HandledError,
                is CallResult.ServiceError,
                CallResult.Empty,
                CallResult.Canceled -> {
                    view?.hideDialog()
                    view?.onScreenStart()
                }

                CallResult.NetworkUnavailable -> {
                    view?.hideDialog()
                    view?.onScreenStop()
                }
            }
        }
    }
}
