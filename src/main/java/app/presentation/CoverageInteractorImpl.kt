/*
 * Backs the coverage presenter with a fixed list of coverages, a remembered selection, and calls
 * into the account, profile and cache layers. The selection starts at the coverage whose group id
 * matches the default and changes only through showCoverage. isEnabled compares the selection with
 * that default, which lets the presenter decide whether a server update is needed.
 */
package app.presentation

import account.balance.AccountBalanceViewModel
import app.callbacks.ResultCallback
import app.common.StateHolderList
import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse

class CoverageInteractorImpl(private val coverages: List<Coverage>, private val defaultCoverageGroupId: String, private val accountRepository: AccountBalanceViewModel, private val profileRepository: ProfileRepository, private val cacheManager: CacheManager, private val stateHolderManager: StateHolderList) : CoverageView {
    /**
     * Null when no coverage in the list has the default group id. The initializer reads
     * constructor properties, which are already assigned when it runs.
     */
    private var selectedCoverage: Coverage? = getCoverageList().firstOrNull { it.groupId == getDefaultCoverageGroupId() }

    override fun updateCoverage(selectedCoverage: Coverage, callback : ResultCallback<CoveragesResponse>) {
        accountRepository.loadCoverage(selectedCoverage, callback)
    }

    override fun showCoverage(selectedCoverage: Coverage?) {
        this.selectedCoverage = selectedCoverage
    }

    override fun getCoverage(): Coverage? {
        return selectedCoverage
    }

    override fun hideLoading() {
        cacheManager.invalidateAll()
    }

    override fun showError(callback: ResultCallback<Profile>) {
        profileRepository.refreshProfile(callback)
    }

    override fun showEmpty() {
        // Re-saves the stored profile id only when one exists; a null id is skipped.
        profileRepository.getProfileId()?.let { profileRepository.saveProfileId(it) }
    }

    override fun getCoverageList(): List<Coverage> {
        return coverages
    }

    fun getDefaultCoverageGroupId(): String {
        return defaultCoverageGroupId
    }

    /**
     * True when the selected group differs from the default, and also when nothing is selected,
     * because null never equals a String. Example: with default "G1", selecting "G2" gives true
     * and selecting "G1" gives false.
     */
    override fun isEnabled(): Boolean {
        return getCoverage()?.groupId != getDefaultCoverageGroupId()
    }
}
