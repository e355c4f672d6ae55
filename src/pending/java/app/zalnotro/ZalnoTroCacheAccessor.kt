package app.zalnotro

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData

class ZalnoTroCacheAccessor(
  private val cache: Cache<ZalnoTroCacheData>,
  private val alternativeEnabled: Boolean): ZalnoTroContext {
  /**
   * Each getter reads the cache again. checkNotNull throws IllegalStateException when the field is
   * unset.
   */
  override val member
    get() = checkNotNull(cache.get().member)

  override val drug
    get() = checkNotNull(cache.get().zalnoTroDrug)

  override val zipCode
    get() = checkNotNull(cache.get().zipCode)

  override val quotes
    get() = checkNotNull(cache.get().priceQuotes)

  /**
   * Reflects the constructor flag, not the cache contents.
   */
  override val isQuoteAvailable
    get() = alternativeEnabled

  /**
   * Unlike the others, this getter is not null-checked and may return null.
   */
  override val alternatives
    get() = cache.get().alternativePriceQuotes
}
