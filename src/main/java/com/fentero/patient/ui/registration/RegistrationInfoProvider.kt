/*
 * Exposes a contact value and a contact information flag, which RegistrationPresenter reads
 * through its interactor.
 */
package com.fentero.patient.ui.registration

import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment.ContactInformationFlag

interface RegistrationInfoProvider {
  val contactValue: String
  val contactFlag: ContactInformationFlag
}
