/*
 * Keeps the pricing flow's edits in a private working copy seeded from the shared cache. Each
 * setter replaces the whole cached data value with a modified copy instead of mutating it.
 * restoreState and saveState carry the drug, the selected list and the member through a Bundle.
 * fetchAlternatives sends the edited member and drug to the repository, and isSelected compares
 * the working copy against the shared cache.
 */
package app.zalnotro

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import app.navigation3.CartItems
import app.lansatra.ZalnoTroRepository
import app.profile2.ProfileRepository
import app.core.error.CallResult

/**
 * State store for price a med flow.
 *
 * @see [com.fentero.core.data.local.cache.ZalnoTroCacheData]
 */
internal class ZalnoTroStore(
    private val profileRepository: ProfileRepository,
    private val zalnoTroRepository: ZalnoTroRepository,
    private val zalnoTroCache: Cache<ZalnoTroCacheData>,
    private val retail: Boolean,
) : ZalnoTroMedicationState {

    /**
     * Working state for edits. Changes land here and are written to zalnoTroCache only after
     * fetchAlternatives succeeds, so abandoned edits never reach the shared cache.
     */
    private val state: Cache<ZalnoTroCacheData> =
        Cache(value = zalnoTroCache.get().copy())

    /**
     * Once isSelected finds a difference, this flag stays true and later calls skip the
     * comparison, even if the edits are reverted.
     */
    private var dirty: Boolean = false

    override fun getAlternatives(): List<Member> = profileRepository.getMembers()

    /**
     * Throws IllegalStateException while no drug list has been set, either from the seeding cache
     * or through restoreState.
     */
    override fun getSelectedItems(): List<ZalnoTroDrug> = checkNotNull(state.get().zalnoTroDrugList)

    override fun getMember(): Member = state.get().member

    override fun getDrug(): ZalnoTroDrug = checkNotNull(state.get().zalnoTroDrug)

    override fun restoreState(savedInstanceState: Bundle) {
        // requireNotNull throws IllegalArgumentException when any key is absent. The list is read
        // back as CartItems because that is the form saveState writes it in.
        setDrug(requireNotNull(BundleCompat.getParcelable(savedInstanceState, KEY_PRICE_A_MED_DRUG, ZalnoTroDrug::class.java)))
        setZalnoTroDrugList(
            requireNotNull(
                BundleCompat.getParcelable(savedInstanceState, KEY_PRICE_A_MED_LIST, CartItems::class.java) as? CartItems<ZalnoTroDrug>
            )
        )
        setMember(requireNotNull(BundleCompat.getParcelable(savedInstanceState, KEY_SELECTED_MEMBER, Member::class.java)))
    }

    /**
     * getDrug and getSelectedItems throw while the drug or the list is still null, so both must be
     * set before saving.
     */
    override fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_PRICE_A_MED_DRUG, getDrug())
        outState.putParcelable(KEY_PRICE_A_MED_LIST, CartItems(getSelectedItems()))
        outState.putParcelable(KEY_SELECTED_MEMBER, getMember())
    }

    override fun hasAlternatives(): Boolean {
        // For example, units "30" gives true, while "0", "-2" or "abc" give false.
        val units = getDrug().units.toDoubleOrNull()
        return units != null && units > 0.0
    }

    override fun setMember(value: Member) {
        state.set(value = state.get().copy(member = value))
    }

    override fun setDrug(value: ZalnoTroDrug) {
        state.set(value = state.get().copy(zalnoTroDrug = value))
    }

    /**
     * Returns only the retail flag that was passed to the constructor.
     */
    override fun isLoadingAlternatives(): Boolean = retail

    override fun isSelected(): Boolean {
        if (dirty.not()) {
            zalnoTroCache.get().run {
                dirty = getMember() != member || getDrug() != zalnoTroDrug
            }
        }
        return dirty
    }

    /**
     * Applies the units to the current drug and to every selected item at once, so afterwards they
     * all share them; for example, "90" sets all of them to "90".
     */
    override fun setFilter(units: String) {
        val drugWithFilter = getDrug().copy(units = units)
        val itemsWithFilter = getSelectedItems().map { it.copy(units = units) }
        val currentState = state.get()
        this.state.set(
            value = currentState.copy(
                zalnoTroDrug = drugWithFilter,
                zalnoTroDrugList = itemsWithFilter,
            )
        )
    }

    override fun setFrequency(frequencyOfUse: ZalnoTroDrug.FrequencyOfUse) {
        val drugWithFilter = getDrug().copy(frequencyOfUse = frequencyOfUse)
        val itemsWithFilter = getSelectedItems().map { it.copy(frequencyOfUse = frequencyOfUse) }
        val currentState = state.get()
        this.state.set(
            value = currentState.copy(
                zalnoTroDrug = drugWithFilter,
                zalnoTroDrugList = itemsWithFilter
            )
        )
    }

    override suspend fun fetchAlternatives(): CallResult<ZalnoTroQuotes> {
        val account = getMember().personNumber
        val pharmacies = zalnoTroCache.get().pharmacies
        val filter = getDrug()
        // With no pharmacies in the shared cache, plain price estimates are requested; otherwise
        // alternatives are fetched for those pharmacies.
        val result: CallResult<ZalnoTroQuotes> =
            if (pharmacies == null)
                zalnoTroRepository.fetchPriceEstimates(account, filter)
            else zalnoTroRepository.fetchAlternatives(
                personNumber = account,
                drug = filter,
                pharmacies = pharmacies
            )
        if (result is CallResult.Success) {
            // The member and the selected list are read again after the suspending call, while the
            // drug is the one captured before it. Other cache fields, such as pharmacies, are kept
            // by copy.
            val currentState = zalnoTroCache.get()
            zalnoTroCache.set(
                value = currentState.copy(
                    member = getMember(),
                    zalnoTroDrug = filter,
                    zalnoTroDrugList = getSelectedItems(),
                    priceQuotes = result.value
                )
            )
        }
        return result
    }

    private fun setZalnoTroDrugList(value: List<ZalnoTroDrug>) {
        state.set(value = state.get().copy(zalnoTroDrugList = value))
    }

    companion object {
        private const val KEY_PRICE_A_MED_DRUG = "KEY_PRICE_A_MED_DRUG"
        private const val KEY_PRICE_A_MED_LIST = "KEY_PRICE_A_MED_LIST"
        private const val KEY_SELECTED_MEMBER = "KEY_SELECTED_MEMBER"
    }
}
