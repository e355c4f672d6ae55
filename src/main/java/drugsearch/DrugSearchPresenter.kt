/*
 * Runs pharmacy lookups through the injected service: drug searches, a login by last name and
 * phone, and order history by person number. The callback drug search stores its running call in
 * currentCall so that cancelSearch can stop it. A per-call wrapper clears that field when the
 * tracked call finishes. The suspend search builds a request and awaits the service on the IO
 * dispatcher, and it is never tracked for cancellation.
 */
package drugsearch

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.network.AsyncTask
import app.remote.api.PharmacyService
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import com.fentero.core.data.remote.melderel.MeldeRelDrugRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrugSearchPresenter(private val pharmacyService: PharmacyService) {

    /**
     * Holds only the call started by searchDrugs; it is null when no search is tracked or after a
     * cancel.
     */
    private var currentCall: AsyncTask<*>? = null

    /**
     * Does nothing when no search is tracked; otherwise it cancels the search and drops the
     * reference.
     */
    fun cancelSearch() {
        currentCall?.cancel()
        currentCall = null
    }

    suspend fun searchDrugsSuspend(
        drugQuery: String,
        patientPhoneNumber: String
    ) = withContext(Dispatchers.IO) {
        val result = MeldeRelDrugRequest(drugQuery, patientPhoneNumber)
            .let { fetchDrugsRequest(it) }

        return@withContext result
    }

    fun searchDrugs(drugQuery: String, callback: ResultCallback<Any?>) {
        // The call is stored before its callback is attached, so a finishing call can be matched
        // by identity in clearIfCurrent.
        val call = pharmacyService.fetchRxDetails(drugQuery)
        currentCall = call
        val wrappedCallback = callback.mapValue<Any?> {
            // give every strength the drug's name and the list of all its strengths
            toDrugSearchResults(it as List<ZalnoTroSearchResponse>)
        }
        // searchCallback runs after the caller's callback and, while this call is still the
        // tracked one, clears currentCall on value, no connection or error.
        call.setCallback(wrappedCallback.also(clearIfCurrent(call)))
    }

    /**
     * Suspends until the service call completes, instead of registering a callback.
     */
    suspend fun fetchDrugsRequest(request: MeldeRelDrugRequest)
        = pharmacyService.meldeRelDrug(request)
            .await()

    fun searchByNameAndPhone(lastName: String, phoneNumber: String, callback: ResultCallback<Any?>) {
        pharmacyService.login(lastName, phoneNumber)
            .setCallback(callback)
    }

    fun lookupByPersonNumber(personNumber: String, callback: ResultCallback<Any?>) {
        pharmacyService.fetchOrderHistory(personNumber)
            .setCallback(callback)
    }

    // clears the running search call once it has finished
    private val searchCallback: ResultCallback<Any?> = object : ResultCallback<Any?>() {
        override fun onValue(result: Any?) {
            currentCall = null
        }

        override fun onNoConnection() {
            currentCall = null
        }

        override fun onError(error: ApiError) {
            currentCall = null
        }
    }

    /**
     * The identity comparison means a late result from a replaced search leaves the newer call's
     * reference in place.
     */
    private fun clearIfCurrent(call: AsyncTask<*>): ResultCallback<Any?> = object : ResultCallback<Any?>() {
        override fun onValue(result: Any?) {
            if (currentCall === call) searchCallback.onValue(result)
        }

        override fun onNoConnection() {
            if (currentCall === call) searchCallback.onNoConnection()
        }

        override fun onError(error: ApiError) {
            if (currentCall === call) searchCallback.onError(error)
        }
    }

    /**
     * Each response and each strength is copied rather than changed. For example, a response with
     * two strengths yields two strength entries, and each entry carries the same two-item strength
     * list. A response with no strengths keeps an empty list.
     */
    private fun toDrugSearchResults(result: List<ZalnoTroSearchResponse>): List<ZalnoTroSearchResponse> {
        return result.map { searchResponse ->
            val strengths = searchResponse.strengths
            val amedDrugs = strengths.map {
                val name = searchResponse.name
                val strengthList = strengths.map { it.strength }
                it.copy(name = name, strengths = strengthList)
            }
            searchResponse.copy(strengths = amedDrugs)
        }
    }
}
