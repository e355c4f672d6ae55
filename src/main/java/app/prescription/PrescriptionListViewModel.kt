/*
 * Backs the prescription list screen. It reads prescriptions with cart state from the cart
 * repository and narrows them with predicate groups from PrescriptionFilters. Cart, transfer, hide
 * and reload actions go to the injected collaborators. Filter selections live in
 * PrescriptionFilterCache and search text in PrescriptionSearchCache. Several methods cast the
 * cached lists to MutableList and change them in place, so those lists must support removal. The
 * selected prescription is held only in memory. Most filter-related methods each delegate to one
 * apply or clear call on PrescriptionFilters.
 */
package app.prescription

import app.callbacks.ResultCallback
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.common.ValvarexPackageChecker
import app.navigation3.Observable
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.PrescriptionFilterCache
import com.fentero.core.data.local.cache.PrescriptionSearchCache
import com.fentero.core.data.local.cache.PrescriptionSearchCacheData
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile

class PrescriptionListViewModel(
    private val prescriptionRepository: PrescriptionManager,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val prescriptionFilterCache: PrescriptionFilterCache,
    private val prescriptionSearchCache: PrescriptionSearchCache,
    private val prescriptionListFilter: PrescriptionFilters,
    private val packageManagerUtils: ValvarexPackageChecker,
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    private val addPrescriptionToCartUseCase: CartAddRxUseCase,
    private val removePrescriptionFromCartUseCase: CartMedicationUseCase
) : PrescriptionListInteractor {

    /**
     * Set and read only through setSelectedPrescription and getSelectedPrescription.
     */
    private var selectedPrescription: Prescription? = null
    private val prescriptionsNavigator: Observable = getPrescriptionsUseCase

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }

    override fun removeFromCart(prescription: Prescription, callback: ResultCallback<Any?>) {
        removePrescriptionFromCartUseCase.removeRxFromCart(prescription.rxNumber, callback.mapValue { it })
    }

    override fun updatePrescription(prescription: Prescription) {
        prescriptionRepository.unhidePrescription(prescription)
    }

    override fun transferPrescription(
        rxNumber: String,
        pharmacyNumber: String,
        serviceCallback: ResultCallback<Any?>
    ) {
        // Order details are fetched for the given rx and pharmacy numbers and reported to the
        // callback.
        orderRepository.fetchOrderDetails(rxNumber, pharmacyNumber, serviceCallback.mapValue { it })
    }

    override fun getMembers(): List<Member> {
        return profileRepository.getMembers()
    }

    override fun getProfile(): Profile? {
        return profileRepository.getProfile()
    }

    /**
     * A null prescriptionsWithCartItems yields an empty list. Example: with person A selected and
     * one delivery predicate, a prescription must belong to A and also match that predicate. With
     * no filters at all, every prescription is returned.
     */
    override fun getFilteredPrescriptions(): List<Prescription> {
        val unfilteredPrescriptions = getPrescriptionsUseCase.prescriptionsWithCartItems


        return unfilteredPrescriptions?.let { allPrescriptions ->

            // Each filter group keeps a prescription if any of its predicates matches; an empty group keeps all.
            val memberFilters = prescriptionListFilter.getFiltersFor(getMemberPersonNumberFilters() ?: emptyList()).values

            // A null member list from the cache counts as no selected members. fold(false) with
            // `or` evaluates every predicate and is true if any of them returns true. For example,
            // predicates giving [false, true] fold as false or false = false, then false or true =
            // true.
            val memberFilteredPrescriptions = if(memberFilters.isEmpty()) allPrescriptions else allPrescriptions.filter { prescription ->
                memberFilters.fold(false) { acc, predicate -> acc or predicate(prescription) }
            }

            // The second group is every filter PrescriptionFilters currently holds in allFilters.
            val otherFilters = prescriptionListFilter.allFilters.values

            val otherFilteredPrescriptions = if (otherFilters.isEmpty()) allPrescriptions else allPrescriptions.filter { prescription ->
                otherFilters.fold(false) { acc, predicate -> acc or predicate(prescription)}
            }

            val deliveryFilters = prescriptionListFilter.deliveryAndRetailFilters.values
            val deliveryFilteredPrescriptions = if (deliveryFilters.isEmpty()) allPrescriptions else allPrescriptions.filter { prescription ->
                deliveryFilters.fold(false) { acc, predicate -> acc or predicate(prescription) }
            }

            // A prescription is listed when every group keeps it (an empty group keeps all).
            // `intersect` keeps the member group's order.
            val setMemberFiltered = memberFilteredPrescriptions.toSet()
            // Converting to sets collapses equal Prescription entries into one before the
            // intersection.
            val setOtherFiltered = otherFilteredPrescriptions.toSet()
            val setDeliveryFiltered = deliveryFilteredPrescriptions.toSet()

            (setMemberFiltered intersect setOtherFiltered intersect setDeliveryFiltered).toList()

        } ?: emptyList()

    }

    override fun getSearchString(): String {
        // Returns "" when the cache has no entry.
        return prescriptionSearchCache.getOrNull()?.searchString ?: ""
    }

    override fun getSelectedPrescription(): Prescription? {
        return selectedPrescription
    }

    override fun getNavigator(): Observable {
        return prescriptionsNavigator
    }

    override fun shouldDisplayNewRx(): Boolean {
        // Returns false when there is no profile or no feature flags.
        return profileRepository.getProfile()?.featureFlags?.shouldDisplayNewRx ?: false
    }

    override fun loadPrescriptions() {
        getPrescriptionsUseCase.loadInitialData()
    }

    override fun refreshPrescriptions() {
        getPrescriptionsUseCase.reloadData()
    }

    override fun fetchPrescriptions() {
        // Calls resetState on the repository, not a load.
        getPrescriptionsUseCase.resetState()
    }

    override fun isLoading(): Boolean {
        return getPrescriptionsUseCase.isBusy
    }

    override fun addToCart(prescription: Prescription, serviceCallback: ResultCallback<Any?>) {
        addPrescriptionToCartUseCase.addRxToCart(prescription.rxNumber, prescription.shouldEnrollInAutoRefill, serviceCallback.mapValue { it })
    }

    override fun setSearchString(value: String) {
        // Writes a new cache entry with the new text. Both tracking flags are carried over from
        // the current entry, defaulting to false, so changing the search does not reset them.
        prescriptionSearchCache.set(PrescriptionSearchCacheData(
            searchString = value,
            isPrescriptionSearchStartTracked = prescriptionSearchCache.getOrNull()?.isPrescriptionSearchStartTracked ?: false,
            isPrescriptionSearchEmptyTracked = prescriptionSearchCache.getOrNull()?.isPrescriptionSearchEmptyTracked ?: false
        ))
    }

    override fun setSelectedPrescription(prescription: Prescription?) {
        this.selectedPrescription = prescription
    }

    override fun getCategoryFilters(): List<CategoryFilter>? {
        return prescriptionFilterCache.getOrNull()?.categoryFilters
    }

    override fun getMemberPersonNumberFilters(): List<String>? {
        return prescriptionFilterCache.getOrNull()?.memberPersonNumberFilters
    }

    override fun getPharmacyTypeFilters(): List<PharmacyTypeFilter>? {
        return prescriptionFilterCache.getOrNull()?.pharmacyTypeFilters
    }

    override fun hasActiveFilters(): Boolean {
        // Null and empty lists both count as inactive, so this is true only if some list has at
        // least one entry.
        return getCategoryFilters().isNullOrEmpty().not() ||
                getMemberPersonNumberFilters().isNullOrEmpty().not() ||
                getPharmacyTypeFilters().isNullOrEmpty().not()
    }

    override fun clearAllFilters() {
        // Only calls applyShowHiddenFilter; the cached selection lists are left as they are.
        prescriptionListFilter.applyShowHiddenFilter()
    }

    override fun reloadFilters() {
        // Clears the filters inside PrescriptionFilters; the cached lists are not touched.
        prescriptionListFilter.clearFilters()
    }

    override fun clearFilterLists() {
        // Empties the cached lists in place instead of storing a new cache entry. Each getter
        // reads the cache again, so the null check and the clear act on separate reads.
        if (getCategoryFilters() != null) {
            (getCategoryFilters() as MutableList<CategoryFilter>).clear()
        }
        if (getMemberPersonNumberFilters() != null) {
            (getMemberPersonNumberFilters() as MutableList<String>).clear()
        }
        if (getPharmacyTypeFilters() != null) {
            (getPharmacyTypeFilters() as MutableList<PharmacyTypeFilter>).clear()
        }
    }

    override fun clearCategoryFilters() {
        prescriptionListFilter.applyRefillsAvailableFilter()
    }

    override fun clearPharmacyFilters() {
        prescriptionListFilter.applyRetailFilter()
    }

    override fun clearMemberFilters() {
        prescriptionListFilter.applySavingFilter()
    }

    override fun toggleFilter(filter: String) {
        // Resolves the string first as a CategoryFilter name, then as a PharmacyTypeFilter name,
        // and otherwise keeps the raw string. Example: "X" matches no enum name, so it stays "X"
        // and can only match a person number.
        val enumFilter: Any = CategoryFilter.values().firstOrNull { it.name == filter}
            ?: PharmacyTypeFilter.values().firstOrNull { it.name == filter } ?: filter

        // The raw string is removed from PrescriptionFilters first, whatever kind of filter it is.
        prescriptionListFilter.removeFilter(filter)

        // Each cached list is checked separately; an enum value can only equal entries in the list
        // of its own type.
        if (getPharmacyTypeFilters()?.contains(enumFilter) == true) {
            (getPharmacyTypeFilters() as MutableList<PharmacyTypeFilter>).remove(enumFilter)
        }

        if (getCategoryFilters()?.contains(enumFilter) == true) {
            (getCategoryFilters() as MutableList<CategoryFilter>).remove(enumFilter)
        }

        // Removes the raw string, which equals enumFilter only when no enum name matched.
        if (getMemberPersonNumberFilters()?.contains(enumFilter) == true) {
            (getMemberPersonNumberFilters() as MutableList<String>).remove(filter)
        }
    }

    override fun findMemberByPersonNumber(personNumber: String): Member? {
        // Returns the first member with that person number, or null if none.
        return getMembers().firstOrNull { it.personNumber == personNumber }
    }

    override fun filterByPersonNumber(personNumber: String) {
        prescriptionListFilter.applyMemberFilter(personNumber)
    }

    override fun countActiveFilters(): Int {
        // Sums the three list sizes, with null counting as 0. For example, 1 member + null
        // pharmacy + 2 categories = 3.
        return (getMemberPersonNumberFilters()?.size ?: 0)
            .plus(getPharmacyTypeFilters()?.size ?: 0)
            .plus(getCategoryFilters()?.size ?: 0)
    }

    override fun resetListFilter() {
        prescriptionListFilter.applyHideHiddenFilter()
    }

    override fun applySortOrder() {
        // Only calls applyDeliveryAvailableFilter; no sort order is stored here.
        prescriptionListFilter.applyDeliveryAvailableFilter()
    }

    override fun resetSortOrder() {
        prescriptionListFilter.applyAutoRefillFilter()
    }

    override fun enrollInAutoRefillIfEligible(prescription: Prescription): Prescription {
        // Eligible prescriptions get the value returned by setShouldEnrollInAutoRefill; all others
        // come back as the same instance.
        if (isAutoRefillEligible(prescription)) {
            return prescription.setShouldEnrollInAutoRefill()
        } else
        {
            return prescription
        }
    }

    override fun isAutoRefillEligible(prescription: Prescription): Boolean {
        // Eligibility is read directly from the prescription's autoRefillEligible flag.
        return prescription.autoRefillEligible
    }

    override fun clearSearch() {
        // Only calls applyDeliveryFilter; the search cache is not changed.
        prescriptionListFilter.applyDeliveryFilter()
    }
}
