/*
 * Serves detail values from one cache entry and returns the response given at construction
 * unchanged; member, drug and zip code throw IllegalStateException when null.
 */
package app.zalnotro

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse

class ZalnoTroCacheDataSource constructor(
  private val zalnoTroCache : Cache<ZalnoTroCacheData>,
  private val alternativePriceQuote : AlternativeMedicationsResponse
) : ZalnoTroDetailsSource {

  /**
   * Returns the cached zipCode, not a drug name.
   */
  override fun getDrugName() = checkNotNull(zalnoTroCache.get().zipCode)

  override fun getDrug() = checkNotNull(zalnoTroCache.get().zalnoTroDrug)

  override fun getMember() = checkNotNull(zalnoTroCache.get().member)

  /**
   * Unlike the other getters this can return null.
   */
  override fun getAlternatives() = zalnoTroCache.get().pharmacies

  override fun getAlternativeResponse() = alternativePriceQuote
}
