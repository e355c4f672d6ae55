/*
 * Backs the recent-prescriber store with one cached MeldeRelCacheData value. Getters read fields
 * from the current entry, and the setter writes back a copy with only the selected prescriber
 * replaced.
 */
package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * Uses the same MeldeRelCacheData entry as MeldeRelSearchCache, so a prescriber set here
 * replaces one set there.
 */
class MeldeRelRecentCache(private val cache: Cache<MeldeRelCacheData>) : MeldeRelRecentStore {

    override fun getMember(): Member = cache.get().member

    /**
     * checkNotNull throws IllegalStateException when no drug is cached, so the selection must be
     * stored before this is read.
     */
    override fun getSelectedDrug(): ZalnoTroDrug = checkNotNull(cache.get().selectedDrug)

    override fun getRecentPrescribers(): List<RequestRxPrescriber> {
        // Throws the same way when the recent prescriber list is null; an empty list is returned
        // as is.
        return checkNotNull(cache.get().recentPrescriberList)
    }

    override fun setSelectedPrescriber(prescriber: RequestRxPrescriber) {
        cache.set(cache.get().copy(selectedPrescriber = prescriber))
    }
}
