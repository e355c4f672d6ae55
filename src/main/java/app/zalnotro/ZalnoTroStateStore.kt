/*
 * Presents the shared cache and repository as a ZalnoTroQuoteView: getters read member, drug, zip
 * code, pharmacies and quotes from the cache, one Boolean flag survives a Bundle save and restore,
 * and bindListener starts the alternatives request. All getters except getAlternatives throw
 * IllegalStateException when their cache field is null.
 */
package app.zalnotro

import android.os.Bundle
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.lansatra.ZalnoTroRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse

class ZalnoTroStateStore(
  private val zalnoTroCache : Cache<ZalnoTroCacheData>,
  private val zalnoTroRepository: ZalnoTroRepository
) : ZalnoTroQuoteView {

  /**
   * Starts true; saveState writes it under KEY_GENERIC_TOGGLE and restoreState reads it back
   * through setBusy.
   */
  private var showLoading = true
  override fun isLoading() = showLoading

  override fun setBusy(showLoading: Boolean) {
    this.showLoading = showLoading
  }

  /**
   * A Bundle without the key yields false, so restoring from an empty Bundle turns the flag off.
   */
  override fun restoreState(bundle: Bundle) {
    setBusy(bundle.getBoolean("KEY_GENERIC_TOGGLE"))
  }

  override fun getMember() = checkNotNull(zalnoTroCache.get().member)

  override fun getDrug() = checkNotNull(zalnoTroCache.get().zalnoTroDrug)

  /**
   * Returns the cached zipCode; a null zip code throws.
   */
  override fun getDrugName() = checkNotNull(zalnoTroCache.get().zipCode)

  override fun getAlternatives() = zalnoTroCache.get().pharmacies

  override fun getQuotes() = checkNotNull(zalnoTroCache.get().priceQuotes)

  override fun saveState(bundle: Bundle) {
    bundle.putBoolean("KEY_GENERIC_TOGGLE", isLoading())
  }

  /**
   * getMember and getDrug are called only after the null check, so a missing member or drug throws
   * before any request is made.
   */
  override fun bindListener(callback: ResultCallback<*>) {
    val pharmacies = getAlternatives()

    // With no cached pharmacies the callback receives an ApiError and the repository is never
    // called.
    if (pharmacies == null) {
      callback.onError(ApiError())
    } else {
      // Alternatives are requested for every pharmacy's npi, in list order.
      @Suppress("UNCHECKED_CAST")
      zalnoTroRepository.requestAlternatives(
        getMember().personNumber,
        getDrug(),
        pharmacies,
        // Stores the covered alternatives found in the cache (the alternatives screen reads them) before the result reaches the caller
        (callback as ResultCallback<Any?>).map { alternatives ->
          zalnoTroCache.set(zalnoTroCache.get().copy(alternativePriceQuotes = alternatives as List<AlternativeMedicationsResponse>?))
        }
      )
    }
  }

  companion object
}
