/*
 * Implements RegistrationInfoProvider by returning its constructor values unchanged: contactValue
 * gives the default customer care phone number and contactFlag gives the flag passed in.
 */
package com.fentero.patient.ui.registration

import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment.ContactInformationFlag

class RegistrationInteractorImpl constructor(
  defaultCustomerCarePhoneNumber: String,
  private val contactInformationFlag: ContactInformationFlag
) : RegistrationInfoProvider {

  private val customerCarePhoneNumber = defaultCustomerCarePhoneNumber

  override val contactValue: String
    get() = customerCarePhoneNumber

  override val contactFlag: ContactInformationFlag
    get() = contactInformationFlag
}
