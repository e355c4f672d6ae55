/*
 * Abstract presenter for the price-a-med search screen over a ZalnoTroScreenView. Member, drug and
 * zip-code choices and button clicks arrive through these methods, and
 * ZalnoTroSearchScreenPresenterImpl stores the choices in the interactor rather than in fields of
 * its own.
 */
package app.zalnotro

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

abstract class ZalnoTroSearchScreenPresenter : DelegatingCoroutineScope<ZalnoTroScreenView>() {
  /**
   * Must be assigned before anything reads it; reading it unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var interactor :ZalnoTroSearchInteractor
  abstract fun onStart()
  abstract fun showDrug(drug: ZalnoTroDrug)
  abstract fun showMember(member: Member)
  abstract fun showLimitations(requiresReview :Boolean, requiresAuthorization :Boolean)
  abstract fun showLoading()
  abstract fun onEditPrescriptionClicked()
  abstract fun loadAlternatives()
  abstract fun onPharmacyPricingClicked()
  abstract fun onBackPressed()
  abstract fun showZipCode(zipCode: String)
}
