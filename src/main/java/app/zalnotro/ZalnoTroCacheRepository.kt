/*
 * Backs the drug price search with one cache entry plus profile, location and remote repositories.
 * Getters and setters read or rewrite that entry, while profile and location questions pass
 * straight through. loadAlternatives and fetchQuotes need a drug already stored with setDrug. Each
 * calls the remote repository for the current member and stores successful quotes back into the
 * entry. requestPharmacies needs a zip code stored with setZipCode.
 */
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
import com.fentero.core.data.remote.zalnotro.Pharmacy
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
) : ZalnoTroSearchInteractor {

    override fun getMember(): Member = zalnoTroCache.get().member

    override fun setMember(value: Member) {
        zalnoTroCache.set(zalnoTroCache.get().copy(member = value))
    }

    override fun getDrug(): ZalnoTroDrug? = zalnoTroCache.get().zalnoTroDrug

    override fun setDrug(value: ZalnoTroDrug?) {
        zalnoTroCache.set(zalnoTroCache.get().copy(zalnoTroDrug = value))
    }

    /** The zip code the prices are looked up for. */
    override fun getZipCode(): String? = zalnoTroCache.get().zipCode

    override fun setZipCode(zipCode: String?) {
        zalnoTroCache.set(zalnoTroCache.get().copy(zipCode = zipCode))
    }

    /**
     * Filters the profile's members by priceAMedicationEligible; the list is empty when none
     * qualify.
     */
    override fun getEligibleMembers(): List<Member> =
        profileRepository.getMembers().filter { it.priceAMedicationEligible }

    /** The member's eligibility address zip code, offered before one is typed. */
    override fun getEligibilityZipCode(): String? =
        profileRepository.getProfile()?.eligibilityAddress?.zip

    /**
     * No profile counts as not mail-only.
     */
    override fun isMailOnly(): Boolean =
        profileRepository.getProfile()?.isMailOnly() ?: false

    override fun hasAddress(): Boolean =
        locationRepository.hasAddress()

    /**
     * True for zero or one member, false from two up.
     */
    override fun isReady(): Boolean =
        profileRepository.getMembers().size <= 1

    override fun addListener(addressCallback: ChooseAddressInteractor.AttestationError) {
        locationRepository.registerListener(addressCallback)
    }

    /**
     * Only the drug list is cleared; the drug, zip code, quotes and pharmacies stay.
     */
    override fun clearSearch() {
        zalnoTroCache.set(zalnoTroCache.get().copy(zalnoTroDrugList = null))
    }

    override suspend fun loadAlternatives(alternative: List<Pharmacy>): CallResult<*> {
        // The member number is read even when no drug is set. In that case a ServiceError is
        // returned without any remote call.
        val referenceNo = zalnoTroCache.get().member.personNumber
        return zalnoTroCache.get().zalnoTroDrug?.let { drug ->
            val quotes = zalnoTroRepository.fetchAlternatives(referenceNo, drug, alternative)
            // The cache is read again after the suspending call, so fields written meanwhile
            // survive. A non-Success result stores null, clearing earlier quotes.
            zalnoTroCache.set(
                zalnoTroCache.get().copy(
                    priceQuotes = (quotes as? CallResult.Success<*>)?.value as ZalnoTroQuotes?
                )
            )
            // Returns the remote result unchanged, whether success or error.
            quotes
        } ?: CallResult.ServiceError(ApiError())
    }

    override fun requestPharmacies(skip: Int, callback: ResultCallback<List<Pharmacy>>) {
        // Without a zip code the callback gets an ApiError and no request is made; skip is passed
        // through unchanged.
        val zipCode = getZipCode()
        @Suppress("UNCHECKED_CAST")
        if (zipCode != null) {
            // The lambda given to map writes the received pharmacy list into the cache entry.
            zalnoTroRepository.requestPharmacies(
                zipCode, skip, (callback as ResultCallback<Any?>).map { pharmacies ->
                    zalnoTroCache.set(
                        zalnoTroCache.get().copy(pharmacies = pharmacies as List<Pharmacy>?)
                    )
                }
            )
        } else {
            callback.onError(ApiError())
        }
    }

    override suspend fun fetchQuotes(): CallResult<*> {
        // Same flow as loadAlternatives, but asks for price estimates with no pharmacy list.
        val referenceNo = zalnoTroCache.get().member.personNumber
        return zalnoTroCache.get().zalnoTroDrug?.let { drug ->
            val quotes = zalnoTroRepository.fetchPriceEstimates(referenceNo, drug)
            zalnoTroCache.set(
                zalnoTroCache.get().copy(
                    priceQuotes = (quotes as? CallResult.Success<*>)?.value as ZalnoTroQuotes?
                )
            )
            quotes
        } ?: CallResult.ServiceError(ApiError())
    }
}
