/*
 * Backs the prescriber-search source with the cached MeldeRelCacheData: it reads the member, drug
 * and searched prescriber list, and stores a chosen prescriber by copying the entry.
 */
package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * All reads and writes go through the single MeldeRelCacheData entry.
 */
class MeldeRelSearchCache(private val cache: Cache<MeldeRelCacheData>) :
    MeldeRelPrescriberSource {
    override fun getMember(): Member = cache.get().member

    override fun getDrug(): ZalnoTroDrug = checkNotNull(cache.get().selectedDrug)

    /**
     * checkNotNull throws IllegalStateException if no search result list has been cached.
     */
    override fun getPrescribers(): List<RequestRxPrescriber> = checkNotNull(cache.get().searchedPrescriberList)

    override fun setPrescriber(prescriber: RequestRxPrescriber) {
        // Writes the same selectedPrescriber field that MeldeRelRecentCache writes, so the latest
        // call from either one wins.
        cache.set(cache.get().copy(selectedPrescriber = prescriber))
    }
}
