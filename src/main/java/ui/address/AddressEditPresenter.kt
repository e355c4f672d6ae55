/*
 * Drives editing of a military address, keeping the interactor's mutable Address in step with the
 * edit view and validating each field as it is committed. Field handlers write into
 * interactor.getAddress() and rerun that field's AddressValidator check, which picks one of two
 * view calls. showStartDatePicker validates everything, then saves a new address or replaces the
 * existing one depending on whether the initial address was populated. Network calls open a
 * loading state with showLoading and each outcome closes it with dismissLoadingDialog. Every view
 * call goes through enableEditing(), so nothing happens when it returns null.
 */
package ui.address

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.checks.AddressValidator
import com.fentero.core.data.local.order.Address
import java.time.LocalDate

class AddressEditPresenter : BaseAddressPresenter() {

  override fun onLoadRequested() {
    // Shows the initial address captured by the interactor, not the one being edited.
    enableEditing()?.showPrimaryAddress(interactor.getDefaultAddress())
  }

  /**
   * A blank or null designation clears the selection and shows confirm; the return inside apply
   * leaves the whole function, so the save/confirm branch below is skipped.
   */
  private fun refreshMpoDesignation() {
    val address = interactor.getAddress()

    enableEditing()?.apply {
      if (address.mpoDesignation.isNullOrBlank()) {
        clearSelection()
        showConfirm()
        return
      } else {
        // Saving is enabled only for TEMPORARY addresses, which also get the save button instead
        // of confirm.
        setSaveEnabled(address.addressType == Address.AddressType.TEMPORARY)
        showTitle(address.mpoDesignation)
      }

      if (address.addressType == Address.AddressType.TEMPORARY) {
        showSaveButton()
      } else {
        showConfirm()
      }
    }
  }

  private fun validateAllFields() {
    // Validators receive a copy, so they judge a snapshot and cannot change the edited address.
    val address = interactor.getAddress().copy()

    validateDesignation(address)
    validatePscOrUnitAndBox(address)
    validateDesignationNumber(address)
    validatePhone(address)
    validatePhoneType(address)

    // Date range is checked only for TEMPORARY addresses; other types skip it.
    if (address.addressType == Address.AddressType.TEMPORARY) {
      validateTemporaryDates(address)
    }
  }

  /**
   * Each validator below maps the pass and fail results of one AddressValidator check to two
   * distinct view calls.
   */
  private fun validateDesignation(address: Address) {
    if (AddressValidator.hasMpoDesignation(address)) {
      enableEditing()?.showEditor()
    } else {
      enableEditing()?.showRetry()
    }
  }

  private fun validateDesignationNumber(address: Address) {
    if (AddressValidator.hasValidMpoNumber(address)) {
      enableEditing()?.showEmpty()
    } else {
      enableEditing()?.showWarning()
    }
  }

  private fun validatePhone(address: Address) {
    if (AddressValidator.hasTenDigitPhone(address)) {
      enableEditing()?.showSuccess()
    } else {
      enableEditing()?.hideLoading()
    }
  }

  private fun validatePhoneType(address: Address) {
    if (AddressValidator.hasPhoneType(address)) {
      enableEditing()?.hideCalendar()
    } else {
      enableEditing()?.hideProgress()
    }
  }

  private fun validatePscOrUnitAndBox(address: Address) {
    if (AddressValidator.hasValidPscLength(address)) {
      enableEditing()?.showCalendar()
    } else {
      enableEditing()?.hideSaveButton()
    }
  }

  private fun validateTemporaryDates(address: Address) {
    if (AddressValidator.isTemporaryRangeValid(address)) {
      enableEditing()?.hideEmpty()
    } else {
      enableEditing()?.hideWarning()
    }
  }

  /**
   * Order matters: the lists are shown before refreshMpoDesignation selects the title, and the
   * address choice is shown last with its populated flag.
   */
  override fun onSet() {
    enableEditing()?.apply {

      refresh()
      hideKeyboard()
      showAddressLists(interactor.getRegions(), interactor.getSavedAddresses())
      refreshMpoDesignation()
      showAddressChoice(interactor.getAddress(), interactor.getAddress().isPopulated)
    }
  }

  override fun hideKeyboard() {
  }

  override fun onAddressSelectionClicked() {
    // Comparison ignores the military flag, so an address that differs only in that flag counts as
    // unchanged.
    if (!interactor.getDefaultAddress().equalsIgnoringWhetherMilitary(interactor.getAddress())) {
      enableEditing()?.showProgress()
    } else {
      enableEditing()?.showKeyboard()
    }
  }

  override fun checkAddressChanged() {
    // Every outcome calls dismissLoadingDialog to close the loading state opened here.
    enableEditing()?.showLoading()
    interactor
      .setDeliveryOption(object : EmptyCallback() {
        override fun onError(error: ApiError) {
          enableEditing()?.apply {
            dismissLoadingDialog()
            showError()
          }
        }

        override fun onNoConnection() {
          enableEditing()?.apply {
            dismissLoadingDialog()
            onRetry()
          }
        }

        override fun onSuccess() {
          enableEditing()?.apply {
            dismissLoadingDialog()
            showKeyboard()
          }
        }
      })
  }

  override fun onSuggestionRequested() {
    enableEditing()?.hideRetry()
  }

  override fun onEndDateChanged(endDate: LocalDate) {
    interactor.getAddress().temporaryAddressEndDate = endDate
    enableEditing()?.showEndDate(interactor.getAddress().temporaryAddressEndDate)
    validateTemporaryDates(interactor.getAddress())
  }

  /**
   * Sends the current start and end dates, either of which may still be unset.
   */
  override fun submitAddress() {
    enableEditing()
      ?.showDateRange(
        interactor.getAddress().temporaryAddressStartDate,
        interactor.getAddress().temporaryAddressEndDate
      )
  }

  /**
   * Stores the designation, refreshes the title and buttons, then revalidates so the field error
   * matches the new value.
   */
  override fun onCitySubmitted(designation: String) {
    interactor.getAddress().mpoDesignation = designation
    refreshMpoDesignation()
    validateDesignation(interactor.getAddress())
  }

  override fun onAddressLineOneChanged(hasFocus: Boolean, designationNumber: String) {
    // Only committed when focus leaves the field; keystrokes while focused do not touch the
    // address.
    if (!hasFocus) {
      interactor.getAddress().mpoDesignationNumber = designationNumber
      validateDesignationNumber(interactor.getAddress())
    }
  }

  /**
   * Submission stores the value and shows the passing state directly without running the
   * validator, unlike the focus-loss path above.
   */
  override fun onAddressLineOneSubmitted(designationNumber: String) {
    interactor.getAddress().mpoDesignationNumber = designationNumber
    enableEditing()?.showEmpty()
  }

  override fun onPhoneNumberChanged(hasFocus: Boolean, phoneNumber: String) {
    if (!hasFocus) {
      interactor.getAddress().phoneNumber = phoneNumber
      validatePhone(interactor.getAddress())
    }
  }

  override fun onPhoneNumberSubmitted(phoneNumber: String) {
    interactor.getAddress().phoneNumber = phoneNumber
    enableEditing()?.showSuccess()
  }

  override fun onPhoneTypeChanged(type: Address.PhoneType?) {
    interactor.getAddress().phoneType = type
    validatePhoneType(interactor.getAddress())
  }

  override fun onZipCodeChanged(hasFocus: Boolean, pscOrUnitAndBoxNumber: String) {
    if (!hasFocus) {
      interactor.getAddress().pscOrUnitAndBoxNumber = pscOrUnitAndBoxNumber
      validatePscOrUnitAndBox(interactor.getAddress())
    }
  }

  override fun onZipCodeSubmitted(pscOrUnitAndBoxNumber: String) {
    interactor.getAddress().pscOrUnitAndBoxNumber = pscOrUnitAndBoxNumber
    enableEditing()?.showCalendar()
  }

  /**
   * Validation results are displayed first; the request is made only if isAddressValid passes for
   * the whole address.
   */
  override fun showStartDatePicker() {
    validateAllFields()

    if (AddressValidator.isAddressValid(interactor.getAddress())) {
      enableEditing()?.showLoading()

      val callback = object : ResultCallback<Any?>() {
        override fun onError(error: ApiError) {
          enableEditing()?.apply {
            dismissLoadingDialog()
            showError()
          }
        }

        override fun onNoConnection() {
          enableEditing()?.apply {
            dismissLoadingDialog()
            onRetry()
          }
        }

        override fun onValue(value: Any?) {
          // Both save and replace map their response to an Address, so this cast matches either
          // path.
          handleResult(value as Address)
        }

        private fun handleResult(result: Address) {
          enableEditing()?.apply {
            dismissLoadingDialog()
            showSelectedAddress(result)
          }
        }
      }

      // isValid reports whether the initial address was populated: true replaces the existing
      // address, false saves a new one.
      if (interactor.isValid()) {
        interactor.selectAddress(callback)
      } else {
        interactor.submit(callback)
      }

      // Runs right after the request is enqueued, without waiting for its result.
      interactor.reset()
    }
  }

  /**
   * Stores the date, echoes it to the view and rechecks the range against the current end date.
   */
  override fun onStartDateChanged(startDate: LocalDate) {
    interactor.getAddress().temporaryAddressStartDate = startDate
    enableEditing()?.showStartDate(interactor.getAddress().temporaryAddressStartDate)
    validateTemporaryDates(interactor.getAddress())
  }

  override fun showEndDatePicker() {
    // Passes the current start date, which may be unset, to the view.
    enableEditing()?.showDeliveryDate(interactor.getAddress().temporaryAddressStartDate)
  }
}
