/*
 * Holds the active prescription filters, each a predicate keyed by a string constant, a member
 * person number, or an enum constant. The apply methods insert predicates, and most of them also
 * drop the hide-hidden entry. The three read views copy matching entries in their own fixed key
 * order and skip absent keys. Predicate getters build a new lambda on every read.
 */
package app.prescription

import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.fentero.core.data.local.prescription.Prescription

class PrescriptionFilters {
    /**
     * Keeps first insertion order, and re-applying a filter replaces its predicate but keeps its
     * position.
     */
    private val filters: MutableMap<Any, (Prescription) -> Boolean> = LinkedHashMap()

    val showHiddenFilter: (Prescription) -> Boolean get() = { prescription -> prescription.isHidden }
    val allFilters: Map<Any, (Prescription) -> Boolean>
        get() {
            // For example, after applySavingFilter then applyAutoRefillFilter, the result lists
            // AUTOMATIC_REFILL_FILTER before SAVING_AVAILABLE. Member and delivery/retail keys
            // never appear here.
            val relevantFilters = listOf(
                    HIDE_HIDDEN_RX_FILTER, SHOW_HIDDEN_RX_FILTER, AUTOMATIC_REFILL_FILTER,
                    DELIVERY_AVAILABLE_FILTER, REFILLS_AVAILABLE, SAVING_AVAILABLE)
            val filters = LinkedHashMap<Any, (Prescription) -> Boolean>()
            for (key in relevantFilters) {
                if (this.filters.containsKey(key)) {
                    filters[key] = this.filters[key]!!
                }
            }
            return filters
        }

    /**
     * Output follows the given list's order; person numbers with no applied filter are skipped,
     * and an empty list yields an empty map.
     */
    fun getFiltersFor(memberPersonNumberFilters: List<String>): Map<Any, (Prescription) -> Boolean> {
        val filtersFor = LinkedHashMap<Any, (Prescription) -> Boolean>()
        for (key in memberPersonNumberFilters) {
            if (this.filters.containsKey(key)) {
                filtersFor[key] = this.filters[key]!!
            }
        }
        return filtersFor
    }

    val deliveryAndRetailFilters: Map<Any, (Prescription) -> Boolean>
        get() {
            // DELIVERY_FILTER always precedes RETAIL in the result.
            val deliveryAndRetailFilters = listOf(DELIVERY_FILTER, RETAIL)
            val filters = LinkedHashMap<Any, (Prescription) -> Boolean>()
            for (key in deliveryAndRetailFilters) {
                if (this.filters.containsKey(key)) {
                    filters[key] = this.filters[key]!!
                }
            }
            return filters
        }

    fun removeFilter(filter: String) {
        // A filter may be keyed by a matching category or pharmacy type constant instead of its name
        var categoryFilter: Any? = null
        for (submitFilter in CategoryFilter.values()) {
            if (submitFilter.name == filter) {
                categoryFilter = submitFilter
                break
            }
        }
        // CategoryFilter is searched first, so a name present in both enums resolves to the
        // category constant.
        if (categoryFilter == null) {
            for (pharmacyFilter in PharmacyTypeFilter.values()) {
                if (pharmacyFilter.name == filter) {
                    categoryFilter = pharmacyFilter
                    break
                }
            }
        }
        // When an enum constant matches, a plain string key of the same text is left in place;
        // removing an absent key does nothing.
        filters.remove(categoryFilter ?: filter)
    }

    /**
     * This predicate already excludes hidden prescriptions, and the hide-hidden entry is removed
     * alongside it.
     */
    fun applyAutoRefillFilter() {
        filters[AUTOMATIC_REFILL_FILTER] = autoRefillFilter
        filters.remove(HIDE_HIDDEN_RX_FILTER)
    }

    fun applyDeliveryAvailableFilter() {
        filters[DELIVERY_AVAILABLE_FILTER] = deliveryAvailableFilter
        filters.remove(HIDE_HIDDEN_RX_FILTER)
    }

    /**
     * Unlike applyDeliveryAvailableFilter, this leaves any hide-hidden entry in place.
     */
    fun applyDeliveryFilter() {
        filters[DELIVERY_FILTER] = deliveryFilter
    }

    fun applyHideHiddenFilter() {
        filters[HIDE_HIDDEN_RX_FILTER] = hideHiddenFilter
    }

    /**
     * Keyed by the raw person number, so applying the same number twice overwrites one entry.
     */
    fun applyMemberFilter(personNumber: String) {
        filters[personNumber] = filterFor(personNumber)
    }

    fun applyRefillsAvailableFilter() {
        filters[REFILLS_AVAILABLE] = refillsAvailableFilter
        filters.remove(HIDE_HIDDEN_RX_FILTER)
    }

    fun applyRetailFilter() {
        filters[RETAIL] = retailFilter
    }

    fun applySavingFilter() {
        filters[SAVING_AVAILABLE] = savingAvailableFilter
        filters.remove(HIDE_HIDDEN_RX_FILTER)
    }

    fun applyShowHiddenFilter() {
        filters[SHOW_HIDDEN_RX_FILTER] = showHiddenFilter
        filters.remove(HIDE_HIDDEN_RX_FILTER)
    }

    fun clearFilters() {
        filters.clear()
    }

    /**
     * For example, an auto-refill-eligible prescription that is hidden yields false.
     */
    val autoRefillFilter: (Prescription) -> Boolean
        get() = { prescription -> (prescription.isAutoRefill || prescription.autoRefillEligible) && !prescription.isHidden }

    val deliveryAvailableFilter: (Prescription) -> Boolean
        get() = { prescription -> (prescription.actionableInfo != null || prescription.isTransferToMail) && !prescription.isHidden }

    val deliveryFilter: (Prescription) -> Boolean
        get() = { prescription -> !prescription.isRetail && !prescription.isHidden }

    val hideHiddenFilter: (Prescription) -> Boolean
        get() = { prescription -> !prescription.isHidden }

    fun filterFor(personNumber: String): (Prescription) -> Boolean {
        return { prescription -> prescription.memberDetails.personNumber == personNumber }
    }

    val refillsAvailableFilter: (Prescription) -> Boolean
        get() = { prescription ->
            (prescription.isRefill || prescription.isMedDNewRefill || prescription.isRenewable || prescription.isRefillTooSoon) &&
                    !prescription.isHidden
        }

    val retailFilter: (Prescription) -> Boolean
        get() = { prescription -> prescription.isRetail }

    /**
     * A null opportunity makes the safe call yield null, which is not SAVINGS, so the result is
     * false.
     */
    val savingAvailableFilter: (Prescription) -> Boolean
        get() = { prescription ->
            prescription.opportunity?.type == Opportunity.Type.SAVINGS && !prescription.isHidden
        }

    /**
     * Key strings equal their constant names, so removeFilter with such a name removes the entry
     * unless an enum constant shares that name.
     */
    companion object {
        private const val AUTOMATIC_REFILL_FILTER = "AUTOMATIC_REFILL_FILTER"
        private const val DELIVERY_AVAILABLE_FILTER = "DELIVERY_AVAILABLE_FILTER"
        private const val DELIVERY_FILTER = "DELIVERY_FILTER"
        private const val REFILLS_AVAILABLE = "REFILLS_AVAILABLE"
        private const val HIDE_HIDDEN_RX_FILTER = "HIDE_HIDDEN_RX_FILTER"
        private const val RETAIL = "RETAIL"
        private const val SAVING_AVAILABLE = "SAVING_AVAILABLE"
        private const val SHOW_HIDDEN_RX_FILTER = "SHOW_HIDDEN_RX_FILTER"
    }
}
