/*
 * Runs the address verification screen, with the interactor's address as the mutable state that
 * every handler reads and writes. Field setters write into that address and re-check the field
 * they changed. submit validates all fields and then asks the interactor for a standardized
 * suggestion. A null suggestion leads to verifyAddress, which selects or submits the address and,
 * once a result arrives, decides on auto-refill consent from the returned state. Network requests
 * run behind a loading indicator that each callback hides, with separate views for API errors and
 * lost connection.
 */
package ui.address

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.checks.AddressValidator
import app.core.error.ApiError
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import java.time.LocalDate

class VerifyAddressPresenter :
    AddressDetailPresenterBase() {
    override fun hideKeyboard() {
        // no-op
    }

    /**
     * Stores and shows the loaded address, then starts verification at once with loading visible;
     * verifyAddress's callbacks hide the loading again.
     */
    override fun onAddressLoaded(selectedAddress: Address) {
        interactor.setAddress(selectedAddress)
        view?.showAddressChoice(selectedAddress, selectedAddress.isPopulated)
        view?.showLoading()
        verifyAddress()
    }

    /**
     * Redraws the whole screen from interactor state: only a TEMPORARY address gets showSuccess,
     * and every other type gets showEmpty.
     */
    override fun onSet() {
        view?.apply {
            refresh()
            hideKeyboard()
            showAddressLists(interactor.territories, interactor.regions)
            val address = interactor.address
            showAddressChoice(address, address.isPopulated)
            if (address.addressType == Address.AddressType.TEMPORARY) {
                showSuccess()
            } else {
                showEmpty()
            }
        }
    }

    override fun saveAddress() {
        view?.showDeliveryDate(interactor.address.temporaryAddressStartDate)
    }

    fun verifyAddress() {
        val callback = object : ResultCallback<Address>() {
            override fun onValue(value: Address) {
                onResult(value)
            }

            override fun onError(error: ApiError) {
                view?.hideLoading()
                view?.showError()
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showNetworkErrorDialog()
            }

            // Example: with default state "TX" and returned state "CA", consent is required only
            // if "CA" is in the consent list. In that case the interactor is set busy and
            // confirmation is shown; otherwise busy is cleared and onRetry follows.
            fun onResult(result: Address) {
                view?.hideLoading()
                view?.showSelectedAddress(result)
                if (isAutoRefillConsentRequired(result.state)) {
                    interactor.setBusy(true)
                    view?.showConfirm()
                } else {
                    interactor.setBusy(false)
                    view?.onRetry()
                }
            }
        }
        // isValid picks the request: a valid interactor selects the address, otherwise the address
        // is submitted, and both paths share the same callback.
        if (interactor.isValid) {
            interactor.selectAddress(callback)
        } else {
            interactor.submit(callback)
        }
        // Runs straight after the request is issued, not when its callback returns.
        interactor.reset()
    }

    /**
     * Asks the interactor for a standardized address. The loading shown here is hidden by this
     * callback or, on the null path, by verifyAddress's callbacks.
     */
    fun validateStandardAddress() {
        view?.showLoading()
        interactor.validate(object :
            ResultCallback<StandardAddress?>() {

            override fun onError(error: ApiError) {
                view?.hideLoading()
                // Error codes 3001 and 3002 share showAddressIndex and 3003 uses showAddressAt,
                // each given the entered address and the code; any other code shows the generic
                // error.
                when (error.errorCode) {
                    3001, 3002 -> {
                        view?.showAddressIndex(
                            interactor.address,
                            error.errorCode
                        )
                    }
                    3003 -> {
                        view?.showAddressAt(interactor.address, error.errorCode)
                    }
                    else -> {
                        view?.showError()
                    }
                }
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showNetworkErrorDialog()
            }

            override fun onValue(value: StandardAddress?) {
                onResult(value)
            }

            fun onResult(address: StandardAddress?) {
                if (address == null) {
                    // no suggestion available: verify the address as entered
                    verifyAddress()
                } else {
                    view?.hideLoading()
                    // A non-null suggestion ends the flow here: the view gets both the suggestion
                    // and the entered address, and verifyAddress is not called.
                    view?.showSuggestion(address, interactor.address)
                }
            }
        })
    }

    override fun onTemporaryClick() {
        view?.hideRetry()
    }

    /**
     * Field indicators update for every field first, but the server check runs only when
     * AddressValidator accepts the whole address.
     */
    override fun submit() {
        validateAllFields()
        if (AddressValidator.isAddressValid(interactor.address)) validateStandardAddress()
    }

    private fun validateAllFields() {
        // The checks run against a copy of the interactor's address, and the date range is checked
        // only for TEMPORARY addresses.
        val address = interactor.address.copy()
        updateAddressLineOneValidation(address)
        updateCityValidation(address)
        updateStateValidation(address)
        updateZipValidation(address)
        updatePhoneNumberValidation(address)
        updatePhoneTypeValidation(address)
        if (address.addressType == Address.AddressType.TEMPORARY) {
            updateTemporaryRangeValidation(address)
        }
    }

    override fun setCity(city: String) {
        interactor.address.city = city
        view?.hideCalendar()
    }

    /**
     * The value is stored and re-validated only when checked is false, and a true flag leaves the
     * address unchanged; the phone, city and zip variants follow the same rule.
     */
    override fun setAddressLineOneChecked(checked: Boolean, addressOne: String) {
        if (!checked) {
            interactor.address.addressLine1 = addressOne
            updateAddressLineOneValidation(interactor.address)
        }
    }

    override fun setAddressLineOne(addressOne: String) {
        interactor.address.addressLine1 = addressOne
        view?.showEditor()
    }

    override fun setPhoneNumberChecked(checked: Boolean, phoneNumber: String) {
        if (!checked) {
            interactor.address.phoneNumber = phoneNumber
            updatePhoneNumberValidation(interactor.address)
        }
    }

    override fun setPhoneNumber(phoneNumber: String) {
        interactor.address.phoneNumber = phoneNumber
        view?.clearSelection()
    }

    override fun setPhoneType(type: Address.PhoneType?) {
        interactor.address.phoneType = type
        updatePhoneTypeValidation(interactor.address)
    }

    /**
     * The range is re-validated after every start or end date change, using both dates as they
     * currently stand.
     */
    override fun setTemporaryStartDate(startDate: LocalDate) {
        interactor.address.temporaryAddressStartDate = startDate
        view?.showStartDate(interactor.address.temporaryAddressStartDate)
        updateTemporaryRangeValidation(interactor.address)
    }

    override fun showStartDate() {
        view?.showDateRange(
            interactor.address
                .temporaryAddressStartDate, interactor.address.temporaryAddressEndDate
        )
    }

    override fun setTemporaryEndDate(endDate: LocalDate) {
        interactor.address.temporaryAddressEndDate = endDate
        view?.showEndDate(interactor.address.temporaryAddressEndDate)
        updateTemporaryRangeValidation(interactor.address)
    }

    override fun showTemporaryDates() {
        view?.showLoading()
        // Every outcome hides loading, and only success goes on to showKeyboard.
        interactor.setDeliveryOption(object : EmptyCallback() {
            override fun onError(error: ApiError) {
                view?.hideLoading()
                view?.showError()
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showNetworkErrorDialog()
            }

            override fun onSuccess() {
                view?.hideLoading()
                view?.showKeyboard()
            }
        })
    }

    override fun setTerritory(territory: UnitedStatesTerritory?) {
        // A null territory stores an empty string as the state before the state check runs.
        interactor.address.state = territory?.abbreviation ?: ""
        updateStateValidation(interactor.address)
    }

    override fun deleteAddress() {
        // Compares against the default address while ignoring the military flag: a match shows the
        // keyboard, and any difference shows progress.
        if (interactor.defaultAddress.equalsIgnoringWhetherMilitary(interactor.address)) {
            view?.showKeyboard()
        } else {
            view?.showProgress()
        }
    }

    override fun setCityChecked(checked: Boolean, city: String) {
        if (!checked) {
            interactor.address.city = city
            updateCityValidation(interactor.address)
        }
    }

    override fun setZipCodeChecked(checked: Boolean, zipCode: String) {
        if (!checked) {
            interactor.address.zip = zipCode
            updateZipValidation(interactor.address)
        }
    }

    override fun setZipCode(zipCode: String) {
        interactor.address.zip = zipCode
        view?.hideSaveButton()
    }

    override fun setAddressLineTwo(addressTwo: String) {
        interactor.address.addressLine2 = addressTwo
    }

    override fun showDesignationError() {
        view?.showPrimaryAddress(interactor.defaultAddress)
    }

    override fun showPhoneError() {
        // Builds one request per saved address, sending a missing rxNumber as an empty string with
        // a false flag. Null savedAddresses skips the request and goes straight to onRetry, while
        // an empty list still sends a request.
        val updateCartItemRequest =
            interactor.savedAddresses?.map { UpdateCartItemRequest(it.rxNumber ?: "", false) }
        updateCartItemRequest?.let {
            view?.showLoading()
            interactor.loadAddresses(it, object :
                ResultCallback<List<CartItem>>() {
                override fun onNoConnection() {
                    view?.hideLoading()
                    view?.onRetry()
                    view?.showNetworkErrorDialog()
                }

                override fun onError(error: ApiError) {
                    view?.hideLoading()
                    view?.onRetry()
                    view?.showError()
                }

                override fun onValue(value: List<CartItem>) {
                    onResult(value)
                }

                // The returned items are not used: success, error and lost connection all end in
                // onRetry after loading is hidden.
                fun onResult(result: List<CartItem>) {
                    view?.hideLoading()
                    view?.onRetry()
                }
            })
        } ?: view?.onRetry()
    }

    /**
     * Each update*Validation method maps one AddressValidator check to a pair of view calls, one
     * for pass and one for fail, and these methods are shared by submit and the field setters.
     */
    private fun updatePhoneTypeValidation(address: Address) {
        if (AddressValidator.hasPhoneTypeSelected(address)) {
            view?.hideConfirm()
        } else {
            view?.hideWarning()
        }
    }

    private fun updatePhoneNumberValidation(address: Address) {
        if (AddressValidator.isPhoneNumberValid(address)) {
            view?.clearSelection()
        } else {
            view?.showMessage()
        }
    }

    private fun updateTemporaryRangeValidation(address: Address) {
        if (AddressValidator.isTemporaryRangeValid(address)) {
            view?.hideEditor()
        } else {
            view?.showSaveButton()
        }
    }

    fun updateZipValidation(address: Address) {
        if (AddressValidator.hasValidZip(address)) {
            view?.hideSaveButton()
        } else {
            view?.showRetry()
        }
    }

    fun updateStateValidation(address: Address) {
        if (AddressValidator.hasState(address)) {
            view?.showCalendar()
        } else {
            view?.showWarning()
        }
    }

    fun updateCityValidation(address: Address) {
        if (AddressValidator.hasCity(address)) {
            view?.hideCalendar()
        } else {
            view?.hideEmpty()
        }
    }

    fun updateAddressLineOneValidation(address: Address) {
        if (AddressValidator.hasAddressLine1(address)) {
            view?.showEditor()
        } else {
            view?.hideProgress()
        }
    }

    /**
     * defaultAddress is read on each call, so changing the default address changes the outcome for
     * the same selected state.
     */
    private fun isAutoRefillConsentRequired(selectedState: String): Boolean {
        // This is an equality match, not a substring test. If the default state is "TX" and "TX" is
        // selected, it returns false without consulting the list. Consent is required only for a
        // different state that is on the list.
        return if (selectedState == interactor.defaultAddress.state) false
        else selectedState in UnitedStatesTerritory.autoRefillConsentRequiredStatesList
    }
}
