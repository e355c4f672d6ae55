/*
 * Backs the coverage screen with a fixed coverage list and a mutable current selection, and passes
 * loading on to the account and profile collaborators. The selection starts at the coverage whose
 * groupId equals the default id, changes only through selectCoverage, and is what
 * getSelectedCoverage returns. bindCoverage loads a given coverage, setCoverageListener refreshes
 * the profile into a callback, clearSelection invalidates the whole cache, and reload refreshes
 * the profile without reporting a result.
 */
package app.coverage

import account.balance.AccountBalanceViewModel
import app.callbacks.ResultCallback
import app.common.StateHolderList
import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse

class CoverageInteractorImpl(
    private val coverages: List<Coverage>,
    private val defaultCoverageGroupId: String,
    private val accountRepository: AccountBalanceViewModel,
    private val profileRepository: ProfileRepository,
    private val cacheManager: CacheManager,
    private val stateHolderManager: StateHolderList,
) : CoverageView {

    /**
     * first throws NoSuchElementException at construction if no coverage has the default group id,
     * which includes an empty list.
     */
    private var selectedCoverage = coverages.first {
        it.groupId == defaultCoverageGroupId
    }

    override fun getCoverages(): List<Coverage> {
        return coverages
    }

    override fun selectCoverage(coverage: Coverage) {
        selectedCoverage = coverage
    }

    override fun setCoverageListener(callback: ResultCallback<Profile>) {
        profileRepository.refreshProfile(
            callback
        )
    }

    override fun getSelectedCoverage(): Coverage {
        return selectedCoverage
    }

    override fun clearSelection() {
        cacheManager.invalidateAll()
    }

    override fun bindCoverage(
        selectedCoverage: Coverage,
        callback: ResultCallback<CoveragesResponse>
    ) {
        accountRepository.loadCoverage(selectedCoverage, callback)
    }

    override fun reload() {
        profileRepository.getProfileId()?.let {
            profileRepository.refreshProfile(ResultCallback.EmptyResultCallback())
        }
    }
}
