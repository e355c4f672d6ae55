/*
 * Keeps the shared MeldeRelCacheData record for the prescription request flow and fetches
 * prescriber and drug data through DrugSearchPresenter. Member and selected drug are always read
 * fresh from the cache. Recent prescribers are looked up once per member and then served from the
 * cache, and setMember clears them when the member changes. fetchSelectedDrugInfo needs a selected
 * drug first and stores the response it gets back in the cache.
 */
package app.melderel

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import drugsearch.DrugSearchPresenter

/**
 * Every setter below re-reads the cached MeldeRelCacheData and writes back a copy, so each
 * write replaces the whole record and keeps the other fields.
 */
class MeldeRelInteractorImpl(
    private val profileRepository: ProfileRepository,
    private val meldeRelRepository: DrugSearchPresenter,
    private val meldeRelCache: Cache<MeldeRelCacheData>
) : MeldeRelPresenterContract {

    override val member: Member
        get() = meldeRelCache.get().member

    override val drug: ZalnoTroDrug?
        get() = meldeRelCache.get().selectedDrug

    override fun setCurrentRxAlreadyAddedToTheCart(boolean: Boolean) {
        meldeRelCache.set(
            meldeRelCache.get().copy(isCurrentRxAlreadyAddedToTheCart = boolean)
        )
    }

    override fun getPrescribers(): List<Member> {
        // Only members flagged newRxEligible are offered as prescribers, so a profile with no
        // eligible members gives an empty list.
        return profileRepository.getMembers().filter { it.newRxEligible }
    }

    override fun setMember(value: Member) {
        // A different member clears the recent list and selected prescriber, so
        // loadRecentPrescribers looks them up again; setting the same member keeps both.
        if (meldeRelCache.get().member != value) {
            meldeRelCache.set(meldeRelCache.get().copy(recentPrescriberList = null))
            meldeRelCache.set(meldeRelCache.get().copy(selectedPrescriber = null))
        }
        meldeRelCache.set(meldeRelCache.get().copy(member = value))
    }

    override fun setSelectedDrug(drug: ZalnoTroDrug?) {
        meldeRelCache.set(meldeRelCache.get().copy(selectedDrug = drug))
    }

    /**
     * Counts eligible members: 0 or 1 gives true and 2 gives false.
     */
    override fun isLoading(): Boolean = (getPrescribers().size <= 1)

    override fun loadRecentPrescribers(callback: ResultCallback<List<RequestRxPrescriber>>) {
        val recentPrescriberList = meldeRelCache.get().recentPrescriberList
        // Null means the list was never fetched; an empty cached list is returned without a new
        // lookup.
        return if (recentPrescriberList == null) {
            // The callback is mapped so the looked-up list is written to the cache before the
            // caller receives it.
            meldeRelRepository.lookupByPersonNumber(
                personNumber = member.personNumber,
                callback = callback
                    .mapValue<Any?> { @Suppress("UNCHECKED_CAST") cacheRecentPrescribers(it as List<RequestRxPrescriber>) }
            )
        } else {
            callback.onValue(recentPrescriberList)
        }
    }

    override suspend fun fetchSelectedDrugInfo(): CallResult<MeldeRelDrugResponse?> {
        val memberNumber: String = member.personNumber
        // With no selected drug the search is skipped and a ServiceError holding a default
        // ApiError is returned.
        val selectedDrug: ZalnoTroDrug = this.drug
            ?: return CallResult.ServiceError(ApiError())
        val drugNdc = selectedDrug.ndc

        val result: CallResult<MeldeRelDrugResponse?> =
            meldeRelRepository.searchDrugsSuspend(drugNdc, memberNumber)

        // Any non-success result stores null, which replaces drug info cached earlier.
        meldeRelCache.set(
            meldeRelCache.get().copy(
                selectedDrugInfo = (result as? CallResult.Success<MeldeRelDrugResponse?>)?.value
            )
        )

        return result
    }

    private fun cacheRecentPrescribers(recentPrescribers: List<RequestRxPrescriber>): List<RequestRxPrescriber> {
        meldeRelCache.set(
            meldeRelCache.get().copy(recentPrescriberList = recentPrescribers)
        )
        return recentPrescribers
    }
}
