package app.zalnotro

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.location.ChooseAddressInteractor
import app.lansatra.ZalnoTroRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * All state lives in one ZalnoTroCacheData entry. Every write reads the current entry and stores
 * a copy with one field changed, so other fields survive.
 */
class ZalnoTroCacheRepository(
    private val profileRepository: ProfileRepository,
    private val locationRepository: ChooseAddressInteractor,
    private val zalnoTroRepository: ZalnoTroRepository,
    private val zalnoTroCache: Cache<ZalnoTroCacheData>
) : ZalnoTroSearchPresenter {

    override var member: Member
        get() = zalnoTroCache.get().member
        set(value) {
            zalnoTroCache.set(zalnoTroCache.get().copy(member = value))
        }

    override var drug: ZalnoTroDrug?
        get() = zalnoTroCache.get().zalnoTroDrug
        set(value) {
            zalnoTroCache.set(zalnoTroCache.get().copy(zalnoTroDrug = value))
        }

    override val zipCode: String?
        get() = zalnoTroCache.get().zipCode

    override fun setZipCode(zipCode: String?) {
        zalnoTroCache.set(zalnoTroCache.get().copy(zipCode = zipCode))
    }

    /**
     * Only members eligible for pricing are offered.
     */
    override val members: List<Member>
        get() = profileRepository.members.filter { it.priceAMedicationEligible }

    override val defaultZipCode: String?
        get() = profileRepository.profile?.eligibilityAddress?.zip

    /**
     * False when no profile is loaded.
     */
    override val isMailOnly: Boolean
        get() = profileRepository.profile?.isMailOnly ?: false

    override val hasLocation: Boolean
        get() = locationRepository.hasAddress()

    /**
     * Counts all members, eligible or not. Zero or one member gives true.
     */
    override val shouldPrompt: Boolean
        get() = profileRepository.members.size <= 1

    override fun addListener(addressCallback: ChooseAddressInteractor.AddressCallback) {
        locationRepository.registerListener(addressCallback)
    }

    override fun clearSearch() {
        zalnoTroCache.set(zalnoTroCache.get().copy(searchResults = null))
    }

    override suspend fun loadAlternatives(alternative: List<Member>): CallResult<*> {
        // Read before the drug check, from the same cache entry.
        val referenceNo = zalnoTroCache.get().member.personNumber
        // With no drug selected, nothing is fetched and a ServiceError with an empty ApiError is
        // returned.
        return zalnoTroCache.get().zalnoTroDrug?.let { drug ->
            val quotes = zalnoTroRepository.fetchAlternatives(referenceNo, drug, alternative)
            zalnoTroCache.set(
                zalnoTroCache.get().copy(
                    quotes = (quotes as? CallResult.Success<*>)?.value as ZalnoTroQuotes?
                )
            )
            quotes
        } ?: CallResult.ServiceError(ApiError())
    }

    override fun showItem(skip: Int, callback: ResultCallback<List<*>>) {
        // Without a zip code no request is made and the callback gets an error.
        zipCode?.let {
            zalnoTroRepository.requestPharmacies(
                it, skip, callback.map { pharmacies ->
                    zalnoTroCache.set(
                        zalnoTroCache.get().copy(pharmacies = pharmacies)
                    )
                }
            )
        } ?: callback.onError(ApiError())
    }

    override suspend fun fetchQuotes(): CallResult<*> {
        val referenceNo = zalnoTroCache.get().member.personNumber
        // Same flow as loadAlternatives: no drug means no request and a ServiceError.
        return zalnoTroCache.get().zalnoTroDrug?.let { drug ->
            val quotes = zalnoTroRepository.fetchPriceQuotesSuspend(referenceNo, drug)
            zalnoTroCache.set(
                zalnoTroCache.get().copy(
                    quotes = (quotes as? CallResult.Success<*>)?.value as ZalnoTroQuotes?
                )
            )
            quotes
        } ?: CallResult.ServiceError(ApiError())
    }
}
