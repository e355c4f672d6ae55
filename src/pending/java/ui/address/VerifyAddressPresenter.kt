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

/**
 * Drives address verification: validates the form, asks for a standardized suggestion, then
 * verifies or selects the address and decides whether auto-refill consent is needed.
 */
class VerifyAddressPresenter :
    AddressDetailPresenterBase() {
    override fun trackScreenView() {
        // no-op
    }

    /**
     * The address is stored and shown first, with loading visible, before verification starts.
     * Verification reads the stored address.
     */
    override fun onAddressLoaded(selectedAddress: Address) {
        interactor.setAddress(selectedAddress)
        view?.showAddressChoice(selectedAddress, selectedAddress.isPopulated)
        view?.showLoading()
        verifyAddress()
    }

    override fun onSet() {
        view?.apply {
            refresh()
            hideKeyboard()
            showAddressLists(interactor.territories, interactor.addressList4)
            val address = interactor.address
            showAddressChoice(address, address.isPopulated)
            if (address.addressType == Address.AddressType.TEMPORARY) {
                showTemporaryAddressFields()
            } else {
                hideTemporaryAddressFields()
            }
        }
    }

    override fun showStartDatePicker() {
        view?.showStartDatePicker(interactor.address.temporaryAddressStartDate)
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
                view?.showNetworkError()
            }

            fun onResult(result: Address) {
                view?.hideLoading()
                view?.showSelectedAddress(result)
                // Consent is recorded either way: true when it is required (confirm is shown),
                // false otherwise (the screen closes).
                if (isAutoRefillConsentRequired(result.state)) {
                    interactor.setBusy(true)
                    view?.showConfirm()
                } else {
                    interactor.setBusy(false)
                    view?.close()
                }
            }
        }
        // An already valid address is selected as is, and any other is sent for verification. Both
        // paths share the same callback.
        if (interactor.isValid) {
            interactor.selectAddress(callback)
        } else {
            interactor.submit(callback)
        }
        // reset runs right after the request is issued, not when a callback fires.
        interactor.reset()
    }

    fun validateStandardAddress() {
        view?.showLoading()
        interactor.validateAddress(object :
            ResultCallback<StandardAddress?>() {

            override fun onError(error: ApiError) {
                view?.hideLoading()
                // Codes 3001 and 3002 open the index view and 3003 opens the at view. The code is
                // passed on, and any other code gets the generic error.
                when (error.code) {
                    3001, 3002 -> {
                        view?.showAddressIndex(
                            interactor.address,
                            error.code
                        )
                    }
                    3003 -> {
                        view?.showAddressAt(interactor.address, error.code)
                    }
                    else -> {
                        view?.showError()
                    }
                }
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showNetworkError()
            }

            override fun onValue(value: StandardAddress?) {
                onResult(value)
            }

            fun onResult(address: StandardAddress?) {
                // Loading is not hidden here, because the callbacks in verifyAddress hide it when
                // that request ends.
                if (address == null) {
                    // no suggestion available: verify the address as entered
                    verifyAddress()
                } else {
                    view?.hideLoading()
                    view?.showSuggestion(address, interactor.address)
                }
            }
        })
    }

    override fun onTemporaryClick() {
        view?.hideRetry()
    }

    override fun submit() {
        // This only updates the error indicators. Whether the request is sent depends solely on
        // isAddressValid for the stored address.
        validateAllFields()
        if (AddressValidator.isAddressValid(interactor.address)) validateStandardAddress()
    }

    private fun validateAllFields() {
        // The checks run on a copy, so every indicator reflects one snapshot of the address.
        val address = interactor.address.copy()
        updateAddressLineOneValidation(address)
        updateCityValidation(address)
        updateStateValidation(address)
        updateZipValidation(address)
        updatePhoneNumberValidation(address)
        updatePhoneTypeValidation(address)
        // The date range is checked only for temporary addresses, so other types never show a
        // range error.
        if (address.addressType == Address.AddressType.TEMPORARY) {
            updateTemporaryRangeValidation(address)
        }
    }

    override fun onCitySubmitted(city: String) {
        interactor.address.city = city
        view?.hideCityError()
    }

    override fun onAddressLineOneChanged(checked: Boolean, addressOne: String) {
        // When checked is true the text is dropped, and neither the address nor its error
        // indicator changes.
        if (!checked) {
            interactor.address.addressLine1 = addressOne
            updateAddressLineOneValidation(interactor.address)
        }
    }

    override fun onAddressLineOneSubmitted(addressOne: String) {
        // Submitting stores the value and clears its error without validating it. The same holds
        // for the other submitted handlers.
        interactor.address.addressLine1 = addressOne
        view?.hideAddressLineOneError()
    }

    override fun onPhoneNumberChanged(checked: Boolean, phoneNumber: String) {
        if (!checked) {
            interactor.address.phoneNumber = phoneNumber
            updatePhoneNumberValidation(interactor.address)
        }
    }

    override fun onPhoneNumberSubmitted(phoneNumber: String) {
        interactor.address.phoneNumber = phoneNumber
        view?.hidePhoneNumberError()
    }

    override fun onPhoneTypeChanged(type: Address.PhoneType?) {
        interactor.address.phoneType = type
        updatePhoneTypeValidation(interactor.address)
    }

    override fun onStartDateChanged(startDate: LocalDate) {
        interactor.address.temporaryAddressStartDate = startDate
        view?.showStartDate(interactor.address.temporaryAddressStartDate)
        updateTemporaryRangeValidation(interactor.address)
    }

    override fun showEndDatePicker() {
        view?.showEndDatePicker(
            interactor.address
                .temporaryAddressStartDate, interactor.address.temporaryAddressEndDate
        )
    }

    override fun onEndDateChanged(endDate: LocalDate) {
        interactor.address.temporaryAddressEndDate = endDate
        view?.showEndDate(interactor.address.temporaryAddressEndDate)
        updateTemporaryRangeValidation(interactor.address)
    }

    override fun submitAddress() {
        view?.showLoading()
        interactor.setDeliveryOption(object : EmptyCallback() {
            override fun onError(error: ApiError) {
                view?.hideLoading()
                view?.showError()
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showNetworkError()
            }

            override fun onSuccess() {
                view?.hideLoading()
                view?.showKeyboard()
            }
        })
    }

    override fun setTerritory(territory: UnitedStatesTerritory?) {
        // A null territory stores an empty state, and the state check then runs on that value.
        interactor.address.state = territory?.abbreviation ?: ""
        updateStateValidation(interactor.address)
    }

    override fun checkAddressChanged() {
        // The military flag is ignored when comparing with the default address, so switching only
        // that flag still counts as unchanged.
        if (interactor.defaultAddress.equalsIgnoringWhetherMilitary(interactor.address)) {
            view?.showKeyboard()
        } else {
            view?.showProgress()
        }
    }

    override fun onCityChanged(checked: Boolean, city: String) {
        if (!checked) {
            interactor.address.city = city
            updateCityValidation(interactor.address)
        }
    }

    override fun onZipCodeChanged(checked: Boolean, zipCode: String) {
        if (!checked) {
            interactor.address.zip = zipCode
            updateZipValidation(interactor.address)
        }
    }

    override fun onZipCodeSubmitted(zipCode: String) {
        interactor.address.zip = zipCode
        view?.hideZipCodeError()
    }

    override fun onAddressLineTwoChanged(addressTwo: String) {
        interactor.address.addressLine2 = addressTwo
    }

    override fun showDefaultAddress() {
        view?.showPrimaryAddress(interactor.defaultAddress)
    }

    override fun updateCartItems() {
        view?.showLoading()
        val updateCartItemRequest =
            interactor.savedAddresses?.map { UpdateCartItemRequest(it.rxNumber ?: "", false) }
        updateCartItemRequest?.let {
            interactor.loadAddresses(it, object :
                ResultCallback<List<CartItem>>() {
                override fun onNoConnection() {
                    view?.hideLoading()
                    // Every outcome closes the screen. On failure the close comes before the error
                    // is shown.
                    view?.close()
                    view?.showNetworkError()
                }

                override fun onError(error: ApiError) {
                    view?.hideLoading()
                    view?.close()
                    view?.showError()
                }

                override fun onValue(value: List<CartItem>) {
                    onResult(value)
                }

                fun onResult(result: List<CartItem>) {
                    view?.hideLoading()
                    view?.close()
                }
            })
        }
    }

    private fun updatePhoneTypeValidation(address: Address) {
        if (AddressValidator.isPhoneTypeSelected(address)) {
            view?.hidePhoneTypeError()
        } else {
            view?.showPhoneTypeError()
        }
    }

    private fun updatePhoneNumberValidation(address: Address) {
        if (AddressValidator.isPhoneNumberValid(address)) {
            view?.hidePhoneNumberError()
        } else {
            view?.showPhoneNumberError()
        }
    }

    private fun updateTemporaryRangeValidation(address: Address) {
        if (AddressValidator.isTemporaryRangeValid(address)) {
            view?.hideTemporaryRangeError()
        } else {
            view?.showTemporaryRangeError()
        }
    }

    fun updateZipValidation(address: Address) {
        if (AddressValidator.isZipValid(address)) {
            view?.hideZipCodeError()
        } else {
            view?.showZipCodeError()
        }
    }

    fun updateStateValidation(address: Address) {
        if (AddressValidator.isStateValid(address)) {
            view?.hideStateError()
        } else {
            view?.showStateError()
        }
    }

    fun updateCityValidation(address: Address) {
        if (AddressValidator.isCityValid(address)) {
            view?.hideCityError()
        } else {
            view?.showCityError()
        }
    }

    fun updateAddressLineOneValidation(address: Address) {
        if (AddressValidator.isAddressLine1Valid(address)) {
            view?.hideAddressLineOneError()
        } else {
            view?.showAddressLineOneError()
        }
    }

    private fun isAutoRefillConsentRequired(selectedState: String): Boolean {
        // This is a substring match, not equality. If the default state is "TX" and "TX" is
        // selected, it returns false without consulting the list. Consent is required only for a
        // different state that is on the list.
        return if (selectedState.contains(interactor.defaultAddress.state)) false
        else selectedState in UnitedStatesTerritory.autoRefillConsentRequiredStatesList
    }
}
