/*
 * Drives a ConfirmView obtained from enableEditing. onSet either shows the formatted contact value
 * or calls onNegative, depending on the interactor's flag. Back, cancel and continue each call
 * onPositive on that view, and nothing happens if enableEditing returns null. Help and continue
 * clicks are also reported to the analytics tracker.
 */
package com.fentero.patient.ui.registration

import app.analytics.CheckoutActions
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment.ContactInformationFlag
import app.phone.PhoneNumberFormatter
import app.registration.ConfirmView

class RegistrationPresenterImpl(
    private val analyticsTracker: CheckoutActions
) : RegistrationPresenter() {

  override fun onSet() {
    // This reads interactor, so it must be assigned before onSet runs; otherwise lateinit access
    // throws.
    if (interactor.contactFlag == ContactInformationFlag.SHOW) {
      (enableEditing() as ConfirmView?)?.showMessage(
          PhoneNumberFormatter.formatNumber(interactor.contactValue)
      )
    } else {
      (enableEditing() as ConfirmView?)?.onNegative()
    }
  }

  override fun hideKeyboard() {
    analyticsTracker.openRegistrationCheckInfo()
  }

  override fun onBackPressed() {
    (enableEditing() as ConfirmView?)?.onPositive()
  }

  override fun onCancel() {
    (enableEditing() as ConfirmView?)?.onPositive()
  }

  override fun onHelpClicked() {
    analyticsTracker.trackCheckInfoHelpClicked()
  }

  override fun onContinue() {
    analyticsTracker.trackCheckInfoContinueClicked()
    (enableEditing() as ConfirmView?)?.onPositive()
  }
}
