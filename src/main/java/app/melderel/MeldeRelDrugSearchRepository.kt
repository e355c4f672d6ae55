/*
 * Adapts DrugSearchPresenter searches to the ZalnoTroCallback contract and writes the chosen drug
 * into the MeldeRel cache. A search flattens the strengths of every response into one list and
 * remembers it. Choosing a drug later filters that remembered list by name, so drugList is only
 * filled after a search has delivered results.
 */
package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import app.callbacks.ResultCallback
import drugsearch.DrugSearchPresenter

class MeldeRelDrugSearchRepository(
    private val repository: DrugSearchPresenter,
    private val cache: Cache<MeldeRelCacheData>
) : ZalnoTroCallback {

    /**
     * Null until the first search result arrives; each later result replaces it.
     */
    private var strengths: List<ZalnoTroDrug>? = null

    private fun collectStrengths(
        meldeRelDrugList: List<ZalnoTroSearchResponse>
    ): List<ZalnoTroDrug> {
        val strengthsForAllDrugs = mutableListOf<ZalnoTroDrug>()
        meldeRelDrugList.forEach {
            strengthsForAllDrugs.addAll(
                it.strengths
            )
        }
        strengths = strengthsForAllDrugs
        return strengthsForAllDrugs
    }

    override fun onDrugSelected(
        selectedDrug: ZalnoTroDrug
    ) {
        val oldCache = cache.get()
        cache.set(oldCache.copy(
            selectedDrug = selectedDrug
        ))

        // The cache is read again after the first set so that the second copy keeps selectedDrug.
        val newCache = cache.get()
        // Example: strengths [A 10mg, A 20mg, B 5mg] with A selected gives [A 10mg, A 20mg]. With
        // no earlier search, drugList is set to null.
        val strengthsWithTheNameOfSelectedDrug = strengths?.filter {
            it.name == selectedDrug.name
        }
        cache.set(newCache.copy(
            drugList = strengthsWithTheNameOfSelectedDrug
        ))
    }

    override fun onSearchResult(
        drugQuery: String,
        callback: ResultCallback<Any?>
    ) {
        repository.searchDrugs(
            drugQuery,
            callback.mapValue<Any?> { meldeRelDrugList ->
                @Suppress("UNCHECKED_CAST")
                collectStrengths(meldeRelDrugList as List<ZalnoTroSearchResponse>)
            }
        )
    }

    override fun onSearchCancelled() {
        repository.cancelSearch()
    }

}
