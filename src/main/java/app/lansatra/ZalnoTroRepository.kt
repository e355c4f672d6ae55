/*
 * Fetches drug search results, price quotes, alternative medications and refill quantities through
 * PharmacyService. The callback methods attach the caller's ResultCallback to the task the service
 * returns. Only searchDrugs tracks its task in pendingRequest, so cancelPending can stop it, and
 * resultCallback clears that field once the search ends. The suspend methods request quotes for
 * the drug and, if there is one, its alternative at the same time on the Main dispatcher, then
 * merge both CallResults with combine into ZalnoTroQuotes.
 */
package app.lansatra

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.network.AsyncTask
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.DrugPriceResponse
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The only mutable state is pendingRequest, and every network call goes through the injected
 * service.
 */
class ZalnoTroRepository(val service: PharmacyService) {

    /**
     * Clears pendingRequest on a value, an error other than a cancel or no connection, so
     * cancelPending only acts on a search still in flight.
     */
    private val resultCallback = object : ResultCallback<Any?>() {
        // The cast assumes the search task yields a List of ZalnoTroSearchResponse, and any other
        // value throws ClassCastException here.
        override fun onValue(result: Any?) {
            @Suppress("UNCHECKED_CAST")
            onSearchResult(result as List<ZalnoTroSearchResponse>)
        }

        override fun onError(error: ApiError) {
            // A canceled search was untracked by cancelPending, and a newer one may be tracked now.
            if (error != ApiError.factory.canceled()) pendingRequest = null
        }

        override fun onNoConnection() {
            pendingRequest = null
        }

        fun onSearchResult(result: List<ZalnoTroSearchResponse>) {
            pendingRequest = null
        }
    }

    /**
     * This holds the search task started by the latest searchDrugs call, or null when none is
     * tracked.
     */
    private var pendingRequest: AsyncTask<*>? = null

    /**
     * This does nothing when no search is tracked. Clearing the field right after cancel keeps the
     * later canceled error from touching whatever search is tracked next.
     */
    fun cancelPending() {
        pendingRequest?.let { request ->
            request.cancel()
            pendingRequest = null
        }
    }

    // A failed alternative result replaces the combined quotes; a missing one is allowed.
    private fun combine(
        primary: CallResult<DrugPriceResponse?>,
        alternative: CallResult<DrugPriceResponse?>?
    ): CallResult<ZalnoTroQuotes> = when (primary) {
        is CallResult.Success -> when (alternative) {
            is CallResult.Success, null -> CallResult.Success(
                value = ZalnoTroQuotes(
                    priceQuote = primary.value as DrugPriceResponse,
                    alternativePriceQuote = (alternative as CallResult.Success?)?.value as DrugPriceResponse?
                )
            )
            // An Empty alternative fails the whole result even when the primary succeeded. For
            // example, primary Success plus alternative Empty gives ServiceError(emptyResponse),
            // and primary Success plus alternative NetworkUnavailable gives NetworkUnavailable.
            CallResult.Empty -> CallResult.ServiceError(ApiError.emptyResponse())
            is CallResult.Canceled -> alternative
            is CallResult.ServiceError -> CallResult.ServiceError(alternative.error)
            is CallResult.HandledError -> CallResult.HandledError(alternative.error)
            is CallResult.NetworkUnavailable -> alternative
        }
        // Any primary outcome other than Success wins regardless of the alternative. ServiceError
        // and HandledError are rebuilt around the same error so they carry the ZalnoTroQuotes
        // value type.
        CallResult.Empty -> CallResult.ServiceError(ApiError.emptyResponse())
        is CallResult.Canceled -> primary
        is CallResult.ServiceError -> CallResult.ServiceError(primary.error)
        is CallResult.HandledError -> CallResult.HandledError(primary.error)
        is CallResult.NetworkUnavailable -> primary
    }

    /**
     * The request sends the drug's ndc and the npi of every pharmacy. The caller's callback gets
     * the raw result, and the task is not tracked, so cancelPending does not affect it.
     */
    fun requestAlternatives(
        personNumber: String,
        medication: ZalnoTroDrug,
        pharmacies: List<Pharmacy>,
        callback: ResultCallback<Any?>
    ) {
        val request = AlternativeMedicationsRequest(
            personNumber = personNumber,
            ndc = medication.ndc,
            pharmacyNpis = pharmacies.map { it.npi }
        )
        val task = service.fetchAlternativeMedications(request)
        task.setCallback(callback)
    }

    /**
     * Both async blocks start before either await, so the two quote requests overlap. A drug with
     * no alternative passes null to combine, which yields quotes whose alternativePriceQuote is
     * null.
     */
    suspend fun fetchAlternatives(
        personNumber: String,
        drug: ZalnoTroDrug,
        pharmacies: List<Pharmacy>,
    ) = withContext(Dispatchers.Main) {
        // The async is a child of the withContext scope, so if one request throws, the other is
        // cancelled and the exception propagates to the caller.
        val drugPriceDeferred = async {
            fetchPriceQuotes(personNumber, drug, pharmacies)
        }
        val alternativeDrugDeferred = drug.getAlternative()?.let { alternativeDrug ->
            async {
                fetchPriceQuotes(personNumber, alternativeDrug, pharmacies)
            }
        }

        val primary = drugPriceDeferred.await()
        val alternative = alternativeDrugDeferred?.await()

        combine(primary, alternative)
    }

    /**
     * Unlike fetchDrugQuote, this sends pharmacy NPIs and returns the service's CallResult
     * unchanged.
     */
    private suspend fun fetchPriceQuotes(
        personNumber: String,
        drug: ZalnoTroDrug,
        pharmacies: List<Pharmacy>,
    ): CallResult<DrugPriceResponse?> {
        val request = DrugPriceRequest(
            ndc = drug.ndc,
            pharmacyNpis = pharmacies.map { it.npi },
            packagedDrug = drug.isPackaged,
            metricSize = drug.metricSize,
            personNumber = personNumber,
            units = drug.units,
            frequencyOfUse = drug.frequencyOfUse,
            multiSourceDrug = drug.isMultiSource,
            drugType = drug.drugType,
        )
        return service.fetchDrugPriceQuote(request)
    }

    fun searchDrugs(
        drugQuery: String,
        callback: ResultCallback<Any?>
    ) {
        // The field is assigned before any callback is attached, so resultCallback can only clear
        // it after it already holds this task.
        pendingRequest = service.fetchRxDetails(drugQuery)
        // The caller receives the flattened list instead of the raw responses.
        val mappedCallback = callback.mapValue<Any?> {
            @Suppress("UNCHECKED_CAST")
            flattenSearchResults(it as List<ZalnoTroSearchResponse>)
        }
        // The mapped callback is combined with resultCallback through also, which is how the
        // callback that clears pendingRequest gets attached to this search.
        pendingRequest?.setCallback(
            mappedCallback.also(
                resultCallback
            )
        )
    }

    /**
     * This works like fetchAlternatives but sends no pharmacies and gets its quotes from
     * fetchDrugQuote.
     */
    suspend fun fetchPriceEstimates(
        personNumber: String,
        drug: ZalnoTroDrug,
    ) = withContext(Dispatchers.Main) {
        val drugPriceDeferred = async {
            fetchDrugQuote(personNumber, drug)
        }
        val alternativeDrugDeferred = drug.getAlternative()?.let { alternativeDrug ->
            async {
                fetchDrugQuote(personNumber, alternativeDrug)
            }
        }

        val primary = drugPriceDeferred.await()
        val alternative = alternativeDrugDeferred?.await()

        combine(primary, alternative)
    }

    private suspend fun fetchDrugQuote(
        personNumber: String,
        drug: ZalnoTroDrug,
    ): CallResult<DrugPriceResponse?> {
        val request = DrugPriceRequest(
            ndc = drug.ndc,
            packagedDrug = drug.isPackaged,
            metricSize = drug.metricSize,
            personNumber = personNumber,
            units = drug.units,
            frequencyOfUse = drug.frequencyOfUse,
            multiSourceDrug = drug.isMultiSource,
            drugType = drug.drugType,
        )
        // On success, the single DrugPriceQuote becomes mailPricing, with an empty retailPricings
        // list, so the result fits the DrugPriceResponse shape that combine expects. Empty becomes
        // ServiceError(emptyResponse), just as in combine.
        return when (val result = service.fetchDrugPriceEstimate(request).awaitResult()) {
            is CallResult.Success -> CallResult.Success(
                DrugPriceResponse(
                    mailPricing = result.value as DrugPriceQuote,
                    retailPricings = emptyList()
                )
            )
            CallResult.Empty -> CallResult.ServiceError(ApiError.emptyResponse())
            is CallResult.Canceled -> result
            is CallResult.ServiceError -> CallResult.ServiceError(result.error)
            is CallResult.HandledError -> CallResult.HandledError(result.error)
            is CallResult.NetworkUnavailable -> result
        }
    }

    /**
     * The zip code and quantity go to fetchRefillQuantity unchanged, and the callback receives its
     * raw result.
     */
    fun requestPharmacies(
        zipCode: String,
        quantity: Int,
        callback: ResultCallback<Any?>,
    ) {
        val task = service.fetchRefillQuantity(zipCode, quantity)
        task.setCallback(callback)
    }

    /**
     * Example: a response named A whose strengths entries are 10 mg and 20 mg comes back with both
     * entries named A. Each entry also gets strengths [10 mg, 20 mg], its own strength included.
     */
    companion object {

        // Gives every strength the drug's name and the list of all its sibling strengths.
        fun flattenSearchResults(
            list: List<ZalnoTroSearchResponse>
        ): List<ZalnoTroSearchResponse> = list.map { service ->
            service.copy(
                strengths = service.strengths.map { drugListResponse ->
                    drugListResponse.copy(
                        name = service.name,
                        strengths = service.strengths.map { it.strength },
                    )
                }
            )
        }
    }
}
