/*
 * Supplies cart review data from fixed constructor values plus live profile lookups. Each
 * profile-based property re-reads the repository on every access, and missing values fall back to
 * defaults.
 */
package app.cart.review3

import app.profile2.ProfileRepository
import app.ui.text.isGreaterThan
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.refill.ShippingMethod
import java.math.BigDecimal

internal class CartReviewInfo(
  override val cartReviewItem: CartReviewItem,
  override val smartShareRebateAmount: BigDecimal?,
  private val shippingMethodOrNull: ShippingMethod?,
  private val profileRepository: ProfileRepository,
  private val defaultCustomerServiceNumber: String,
  override val isFirstRefill: Boolean,
  override val isRenewalDue: Boolean
) : CartReviewInteractor {

  override val customerServiceNumber: String
    get() = profileRepository.getProfile()?.customerServicePhoneNumber
        ?: defaultCustomerServiceNumber

  override fun getShippingMethod(): ShippingMethod = shippingMethodOrNull ?: ShippingMethod.FALLBACK

  /**
   * Eligible unless the profile explicitly forbids auto-refill. A missing profile yields null,
   * which is not NOT_ALLOWED, so only the prescription flag decides.
   */
  override val isAutoRefillEligible: Boolean
    get() = (profileRepository.getProfile()?.autoRefillIndicator != AutoRefillIndicator.NOT_ALLOWED
        && cartReviewItem.prescription.autoRefillEligible)

  /**
   * Needs both participation and a positive rebate, so a null profile, null amount or zero amount
   * gives false.
   */
  override val isSmartShareRebateEligible: Boolean
    get() = profileRepository.getProfile()?.isSmartShareRebateParticipant ?: false
        && (smartShareRebateAmount?.isGreaterThan(BigDecimal.ZERO) ?: false)
}
