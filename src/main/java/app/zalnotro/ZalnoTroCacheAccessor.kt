/*
 * Serves the cached data as a ZalnoTroContext, reading the cache again on each call. The member,
 * drug, zip code and quotes getters throw IllegalStateException on null, while alternatives are
 * returned unchecked.
 */
package app.zalnotro

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData

class ZalnoTroCacheAccessor(
  private val cache: Cache<ZalnoTroCacheData>,
  private val alternativeEnabled: Boolean): ZalnoTroContext {
  override fun getMember() = checkNotNull(cache.get().member)

  override fun getDrug() = checkNotNull(cache.get().zalnoTroDrug)

  override fun getZipCode() = checkNotNull(cache.get().zipCode)

  override fun getQuotes() = checkNotNull(cache.get().priceQuotes)

  override fun isQuoteAvailable() = alternativeEnabled

  override fun getAlternatives() = cache.get().alternativePriceQuotes
}
