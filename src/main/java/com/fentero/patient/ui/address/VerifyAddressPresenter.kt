/*
 * Fills the address verification view from the interactor's result and addresses, and handles its
 * buttons. Each button handler logs an analytics event chosen by the result. The retry and use
 * handlers then close the view through refreshView; the use handlers also hand back the suggested
 * or the original address.
 */
package com.fentero.patient.ui.address

import app.analytics.CheckoutActions
import com.fentero.patient.ui.address.AddressVerificationView.VerificationResult
import com.weltenia.medcopharmacy.R

class VerifyAddressPresenter(private val esiAnalyticsTracker: CheckoutActions)
  : AbstractAddressPresenter() {

  override fun onSet() {
    // Nothing is shown when no view is attached.
    view?.let { screen ->
      screen.showUserAddress(interactor.getOriginalAddress())

      when (val callback = interactor.getAddressCallback()) {
        // The validated case shows the suggested address. It sets the loading and
        // suggested-section toggles to the opposite of the invalid cases below.
        VerificationResult.USPS_VALIDATED -> {
          screen.showSuggestionError(R.string.verify_address_dialog_title)
          screen.showHeaderText(R.string.verify_address_dialog_message)
          screen.showSuggestedAddress(interactor.getNewAddress())
          screen.showLoading()
          screen.hideSuggestedSection()
        }
        // Both invalid results share the same toggles and differ only in their title and message
        // strings.
        VerificationResult.INVALID_ZIP_CODE, VerificationResult.INVALID_ADDRESS -> {
          if (callback == VerificationResult.INVALID_ZIP_CODE) {
            screen.showSuggestionError(R.string.verify_address_could_not_validate_zip_code_dialog_title)
            screen.showHeaderText(R.string.verify_address_could_not_validate_zip_code_dialog_message)
          } else {
            screen.showSuggestionError(R.string.verify_address_could_not_validate_address_dialog_title)
            screen.showHeaderText(R.string.verify_address_could_not_validate_address_dialog_message)
          }
          screen.hideLoading()
          screen.showSuggestedSection()
        }
      }
    }
  }

  /**
   * Logs which variant of the dialog was opened; each of the three results has its own event.
   */
  override fun hideKeyboard() {
    when (interactor.getAddressCallback()) {
      VerificationResult.USPS_VALIDATED -> {
        esiAnalyticsTracker.openVerifyAddressUsps()
      }
      VerificationResult.INVALID_ZIP_CODE -> {
        esiAnalyticsTracker.openCouldNotValidateZip()
      }
      VerificationResult.INVALID_ADDRESS -> {
        esiAnalyticsTracker.openCouldNotValidateAddress()
      }
    }
  }

  override fun refreshView() {
    view?.close()
  }

  override fun onRetryClicked() {
    // A USPS_VALIDATED result logs nothing here but still closes the view.
    if (interactor.getAddressCallback() == VerificationResult.INVALID_ZIP_CODE) {
      esiAnalyticsTracker.trackInvalidZipCodeRetryClicked()
    } else if (interactor.getAddressCallback() == VerificationResult.INVALID_ADDRESS) {
      esiAnalyticsTracker.trackUpdateAddressClick()
    }
    refreshView()
  }

  override fun onUseSuggestedClicked() {
    esiAnalyticsTracker.trackSuggestedAddressClick()
    // The view is closed before the address is returned. view is read again here, so the address
    // is not returned if view is null at that point.
    refreshView()
    view?.returnSelectedAddress(interactor.getNewAddress())
  }

  override fun onUseEnteredClicked() {
    when (interactor.getAddressCallback()) {
      VerificationResult.USPS_VALIDATED -> {
        esiAnalyticsTracker.trackUseUserAddressClick()
      }
      VerificationResult.INVALID_ZIP_CODE -> {
        esiAnalyticsTracker.trackCouldNotValidateZipUse()
      }
      VerificationResult.INVALID_ADDRESS -> {
        esiAnalyticsTracker.trackCouldNotValidateUseAddress()
      }
    }
    refreshView()
    view?.returnSelectedAddress(interactor.getOriginalAddress())
  }

  /**
   * Only reloads prescriptions through the interactor; unlike the other handlers, it neither
   * closes the view nor logs.
   */
  override fun onDismissClicked() {
    interactor.onAddressDismissed()
  }

  companion object
}
