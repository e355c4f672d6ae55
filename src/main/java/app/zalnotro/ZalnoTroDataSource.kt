package app.zalnotro

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The price-a-med drug search and the chosen drug's strengths (ZalnoTroDataStore).
 */
interface ZalnoTroDataSource {
    fun cacheMatchingDrug(zalnoTroDrug: ZalnoTroDrug)

    fun searchDrugs(drugQuery: String, callback: ResultCallback<List<ZalnoTroDrug>>)

    fun clearSearch()
}
