/*
 * Holds the suggested and the user-entered address for a verification step, and turns an integer
 * code into a VerificationResult at construction. Dismissing reloads prescriptions through the
 * injected repositories.
 */
package com.fentero.patient.ui.address

import com.fentero.core.data.local.order.Address
import com.fentero.patient.ui.address.AddressVerificationView.VerificationResult
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository

class AddressVerificationInteractorImpl(
  private val suggestedAddress: Address,
  private val userAddress: Address,
  private val prescriptionRepository: PrescriptionManager,
  private val profileRepository: ProfileRepository,
  viewType: Int): AddressHandler {

  /**
   * This property shadows the Int constructor parameter of the same name. Any code other than 1,
   * 3001, 3002 or 3003 throws, so construction fails instead of producing an unknown result.
   */
  private val viewType: VerificationResult = when (viewType) {
    1 -> VerificationResult.USPS_VALIDATED
    3001, 3002 -> VerificationResult.INVALID_ADDRESS
    3003 -> VerificationResult.INVALID_ZIP_CODE
    else -> throw IllegalArgumentException("Unknown view type")
  }

  override fun onAddressDismissed() {
    // Dismissing reloads prescriptions for the profile's members.
    prescriptionRepository.refreshPrescriptions(profileRepository.getMembers())
  }

  override fun getNewAddress(): Address {
    return suggestedAddress
  }

  override fun getAddressCallback(): VerificationResult {
    return viewType
  }

  override fun getOriginalAddress(): Address {
    return userAddress
  }
}
