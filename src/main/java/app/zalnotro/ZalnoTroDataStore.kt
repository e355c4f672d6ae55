/*
 * Searches drugs through the repository and keeps every result's strengths flattened into one
 * list, then caches the strengths whose name matches a selected drug. searchDrugs has to complete
 * before cacheMatchingDrug, because the filter reads the list that the last search stored.
 * clearSearch cancels any pending repository request.
 */
package app.zalnotro

import app.callbacks.ResultCallback
import app.lansatra.ZalnoTroRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse

class ZalnoTroDataStore(private val zalnoTroRepository: ZalnoTroRepository, private val zalnoTroCache: Cache<ZalnoTroCacheData>) : ZalnoTroDataSource {

    private var filteredStrengths: List<ZalnoTroDrug>? = null

    override fun cacheMatchingDrug(zalnoTroDrug: ZalnoTroDrug) {
        val cacheData = zalnoTroCache.get()
        // Before any search has completed the list is null, so null is cached. For example, stored
        // strengths named A, A and B with a selected A cache two entries.
        val drugs = filteredStrengths?.filter { it.name == zalnoTroDrug.name }
        zalnoTroCache.set(cacheData.copy(zalnoTroDrugList = drugs))
    }

    override fun searchDrugs(drugQuery: String, callback: ResultCallback<List<ZalnoTroDrug>>) {
        zalnoTroRepository.searchDrugs(drugQuery, callback.mapValue<Any?> { response ->
            @Suppress("UNCHECKED_CAST")
            val zalnoTroDrugList = response as List<ZalnoTroSearchResponse>
            // Flatten the strengths of every search result and remember them for later filtering
            mutableListOf<ZalnoTroDrug>().also { strengthList ->
			    for (zalnoTroSearchResponse in zalnoTroDrugList) {
				    strengthList.addAll(zalnoTroSearchResponse.strengths)
			    }
			    // Each search replaces the stored list whole; strengths from earlier searches are
			    // not kept.
			    filteredStrengths = strengthList
		    }
        })
    }

	override fun clearSearch() {
		zalnoTroRepository.cancelPending()
	}
}
