/*
 * Supplies the details state for one drug quote. The drug and quote are fixed at construction,
 * while the member, zip code and mail-only status are read from the cache on each call. Feature
 * and carrier checks go to the profile repository. A mutable flag, true at first, holds whether
 * details are shown.
 */
package app.zalnotro

import functions.Block
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroModel internal constructor(
  private val zalnoTroCache: Cache<ZalnoTroCacheData>,
  private val profileRepository: ProfileRepository,
  private val medication : ZalnoTroDrug,
  private val drugPriceQuote: DrugPriceQuote,
) : ZalnoTroDetailsState {
  private var enabled: Boolean = true
  val coverageFilter: Block = { coverage -> isCarrierPrideVanRequired(coverage) }

  override fun getMember(): com.fentero.core.data.local.profile.Member = zalnoTroCache.get().member
                                                                                  ?: throw IllegalStateException("Required value was null.")

  override fun getDrug(): ZalnoTroDrug = medication

  override fun getQuote(): DrugPriceQuote = drugPriceQuote

  /**
   * Returns the cached zip code and throws IllegalStateException when the cache holds none.
   */
  override fun getDrugName(): String = zalnoTroCache.get().zipCode ?: throw IllegalStateException("Required value was null.")

  override fun getPriceState(): Block = coverageFilter

  override fun isAvailable(): Boolean = profileRepository.getProfile()?.featureFlags
                                          ?.shouldDisplayNewRx ?: false

  override fun setExpanded(expanded: Boolean) {
    enabled = expanded
  }

  override fun isDetailsVisible(): Boolean = enabled

  /**
   * A null isMailOnly counts as false.
   */
  override fun isEligible(): Boolean = zalnoTroCache.get().isMailOnly == true

  /**
   * Returns true only when the coverage needs prior authorization and a profile exists whose
   * carrierId equals the literal "0196". A missing profile yields false.
   */
  private fun isCarrierPrideVanRequired(coverage: DrugPriceCoverage): Boolean {
    if (coverage.priorAuthorizationRequired) {
      profileRepository.getProfile()?.run {
        return carrierId == "0196"
      }
    }
    return false
  }

  companion object
}
