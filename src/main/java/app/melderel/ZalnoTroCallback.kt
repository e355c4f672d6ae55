package app.melderel

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The drug search behind the new-prescription search bar (MeldeRelDrugSearchRepository).
 */
interface ZalnoTroCallback {
    fun onDrugSelected(selectedDrug: ZalnoTroDrug)

    fun onSearchResult(drugQuery: String, callback: ResultCallback<Any?>)

    fun onSearchCancelled()
}
