/*
 * Turns chip taps in a prescription filter sheet into filter lists stored through the interactor,
 * and turns stored lists back into chip states when the view is set. Each change handler reads the
 * current list, toggles one value in a mutable copy, and writes the whole list back, while
 * clearAll or reset writes null. onSet draws the three sections in a fixed order: categories,
 * members, pharmacy types. On done, the current cache data is compared with the interactor's first
 * snapshot to choose between dismissing the sheet with an analytics summary and just closing the
 * dialog.
 */
package prescription.filter

import app.analytics.CheckoutActions
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.weltenia.medcopharmacy.R

/**
 * This class is used as the logic layer between the view and the interactor.
 * It is also responsible for interfacing with any data that needs to be
 * responded to specifically for the view.
 */
class PrescriptionFilterPresenter(private val analyticsTracker: CheckoutActions,
                                  val interactor: PrescriptionFilterInteractor): BasePresenter() {

    companion object {
        /**
         * The order of this list is the order in which category chips are added to the view.
         */
        val CATEGORY_FILTERS = listOf(CategoryFilter.AUTOMATIC_REFILL, CategoryFilter.DELIVERY_AVAILABLE, CategoryFilter.HIDDEN, CategoryFilter.REFILLS_AVAILABLE, CategoryFilter.SAVINGS_AVAILABLE)
        val PHARMACY_TYPE_FILTERS = listOf(PharmacyTypeFilter.DELIVERY, PharmacyTypeFilter.RETAIL)
    }

    override fun onSet() {
        updateCategoryFilters()
        updateMemberFilters()
        updatePharmacyTypeFilters()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackInfoClicked()
    }

    /**
     * newFilter is matched against fixed English labels, and any text other than the four named
     * ones toggles the savings filter. For example, a stored [HIDDEN] with newFilter "Hidden"
     * writes an empty list, not null.
     */
    override fun onDrugFilterChanged(newFilter: String, clearAll: Boolean) {
        if (clearAll) {
            interactor.setCategoryFilters(null)
        }
        else {
            val filters = interactor.getCategoryFilters()?.toMutableList() ?: mutableListOf()
            when (newFilter) {
                "Hidden" -> {
                    val hidden = CategoryFilter.HIDDEN
                    if (filters.contains(hidden)) filters.remove(hidden) else filters.add(hidden)
                }
                "Automatic refills" -> {
                    val autoRefill = CategoryFilter.AUTOMATIC_REFILL
                    if (filters.contains(autoRefill)) filters.remove(autoRefill) else filters.add(autoRefill)
                }
                "Refills available" -> {
                    val refillAvailable = CategoryFilter.REFILLS_AVAILABLE
                    if (filters.contains(refillAvailable)) filters.remove(refillAvailable) else filters.add(refillAvailable)
                }
                "Delivery available" -> {
                    val deliveryAvailable = CategoryFilter.DELIVERY_AVAILABLE
                    if (filters.contains(deliveryAvailable)) filters.remove(deliveryAvailable) else filters.add(deliveryAvailable)
                }
                else -> {
                    // The "Savings available" category filter.
                    val savings = CategoryFilter.SAVINGS_AVAILABLE
                    if (filters.contains(savings)) filters.remove(savings) else filters.add(savings)
                }
            }
            interactor.setCategoryFilters(filters)
        }
    }

    override fun onDoneClicked() {
        // Any change since the interactor was created closes the sheet through its parent (which
        // then filters again) and is reported to analytics. With no change, the sheet simply closes.
        if (interactor.getInitialCacheData() != interactor.getCacheDataOrEmpty()) {
            view?.dismissSheet()
            analyticsTracker.trackPrescriptionFilters(getFilterSummary())
        }
        else
            view?.dismissDialog()
    }

    override fun onDialogCancelled() {
        view?.cancelDialog()
    }

    /**
     * A null newFilter without clearAll leaves the stored list unchanged. The list holds person
     * numbers, so toggling the same number twice removes it again.
     */
    override fun onMemberFilterChanged(newFilter: String?, clearAll: Boolean) {
        if (clearAll) {
            interactor.setMemberFilters(null)
        }
        else if (newFilter != null) {
            val selectedPersonNumbers = interactor.getMemberFilters()?.toMutableList() ?: mutableListOf()
            if (selectedPersonNumbers.contains(newFilter)) {
                selectedPersonNumbers.remove(newFilter)
            }
            else {
                selectedPersonNumbers.add(newFilter)
            }

            interactor.setMemberFilters(selectedPersonNumbers)
        }
    }

    override fun onStatusFilterChanged(newFilter: String, clearAll: Boolean) {
        if (clearAll) {
            interactor.setPharmacyTypeFilters(null)
        }
        else {
            val pharmacyTypeFilters = interactor.getPharmacyTypeFilters()?.toMutableList() ?: mutableListOf()
            // Only the exact text "Delivery" picks delivery; every other value toggles retail.
            if (newFilter == "Delivery") {
                val delivery = PharmacyTypeFilter.DELIVERY
                if (pharmacyTypeFilters.contains(delivery)) pharmacyTypeFilters.remove(delivery) else pharmacyTypeFilters.add(delivery)
            }
            else {
                // The "Retail" pharmacy type filter.
                val retail = PharmacyTypeFilter.RETAIL
                if (pharmacyTypeFilters.contains(retail)) pharmacyTypeFilters.remove(retail) else pharmacyTypeFilters.add(retail)
            }
            interactor.setPharmacyTypeFilters(pharmacyTypeFilters)
        }
    }

    /**
     * All three lists are cleared in the cache before the view resets its chips. The initial
     * snapshot is kept, so a later done still compares against it.
     */
    override fun onResetClicked() {
        interactor.setCategoryFilters(null)
        interactor.setMemberFilters(null)
        interactor.setPharmacyTypeFilters(null)
        view?.resetAllChips()
    }

    /**
     * Builds a text summary for analytics. For example, member filters ["001", "002", "003"] give
     * "Members section : [Main Card Holder, 2 Dependents]", since each item other than "001" only
     * raises the count. A null or empty member list gives "All Members" instead.
     */
    fun getFilterSummary(): String {
        var filterSummary = ""
        if (interactor.getMemberFilters().isNullOrEmpty()) {
            filterSummary = "All Members"
        } else {
            val memberFilters = mutableListOf<String>()
            var dependantCount = 0
            interactor.getMemberFilters()?.forEach { item ->
                if (item == "001") {
                    memberFilters.add("Main Card Holder")
                } else dependantCount++
            }
            if (dependantCount > 0) {
                memberFilters.add("$dependantCount Dependents")
            }
            filterSummary = memberFilters.toString()
        }
        filterSummary = "Members section : $filterSummary"

        if (interactor.getCategoryFilters().isNullOrEmpty()) {
            filterSummary += " | Categories Section: All"
        } else {
            filterSummary += " | Categories Section: "
            // The list's own toString is appended, so the wording follows the filter type's string
            // form.
            filterSummary += interactor.getCacheDataOrEmpty().categoryFilters.toString()
        }

        if (interactor.getPharmacyTypeFilters().isNullOrEmpty()) {
            filterSummary += " | Pharmacy type Section: All"
        } else {
            filterSummary += " | Pharmacy type Section: "
            filterSummary += interactor.getCacheDataOrEmpty().pharmacyTypeFilters.toString()
        }
        return filterSummary
    }


    fun updateCategoryFilters() {
        // A null list and an empty list both count as no selection. In that case the first chip is
        // selected and every category chip is then added unselected.
        val hasCategoryFilters = interactor.getCategoryFilters()?.isNotEmpty() ?: false

        if (!hasCategoryFilters) {
            view?.selectFirstDrugChip()
        }

        for (filter in CATEGORY_FILTERS) {
            // The cache is read again for each filter in the loop.
            val isFilterSelected = hasCategoryFilters && interactor.getCategoryFilters()?.contains(filter) ?: false
            // Any value not named above maps to the savings label.
            val resourceId = when (filter) {
                CategoryFilter.AUTOMATIC_REFILL -> R.string.prescription_filter_drawer_automatic_refill_button
                CategoryFilter.DELIVERY_AVAILABLE -> R.string.prescription_filter_drawer_delivery_available_button
                CategoryFilter.HIDDEN -> R.string.prescription_list_filter_hidden
                CategoryFilter.REFILLS_AVAILABLE -> R.string.prescription_filter_drawer_refills_available_button
                else -> R.string.prescription_filter_drawer_savings_available_button
            }
            view?.addDrugChip(resourceId, isFilterSelected)
        }
    }

    fun updateMemberFilters() {
        // With one member or none, hideSections is called and no member chips are added.
        if (interactor.getMembers().count() > 1) {
            val selectedMemberPersonNumbers = interactor.getMemberFilters()
            // Null and empty lists end the same way: the first member chip is selected and every
            // member chip is added unchecked. Only a non-empty list marks members, by matching
            // each member's personNumber.
            if (selectedMemberPersonNumbers != null) {

                if (selectedMemberPersonNumbers.isNotEmpty()) {
                    // Set each member as checked if they are selected, otherwise set them to unchecked.
                    for (member in interactor.getMembers()) {
                        val isSelected = selectedMemberPersonNumbers.contains(member.personNumber)
                        view?.addMemberChip(member, isSelected)
                    }
                }
                else {
                    view?.selectFirstMemberChip()
                    for (member in interactor.getMembers()) {
                        view?.addMemberChip(member, false)
                    }
                }
            }
            else {
                view?.selectFirstMemberChip()
                for (member in interactor.getMembers()) {
                    view?.addMemberChip(member, false)
                }
            }
        }
        else {
            view?.hideSections()
        }
    }

    fun updatePharmacyTypeFilters() {
        // As with categories, null and empty both mean no selection and select the first chip.
        val hasPharmacyTypeFilters = interactor.getPharmacyTypeFilters()?.isNotEmpty() ?: false

        if (!hasPharmacyTypeFilters) {
            view?.selectFirstStatusChip()
        }

        for (filter in PHARMACY_TYPE_FILTERS) {
            val resourceId = when (filter) {
                PharmacyTypeFilter.DELIVERY -> R.string.prescription_filter_drawer_delivery_type_button
                PharmacyTypeFilter.RETAIL -> R.string.prescription_filter_drawer_retail_button
            }

            // For example, a stored [RETAIL] adds the delivery chip unselected and then the retail
            // chip selected, in the order of PHARMACY_TYPE_FILTERS.
            val isComponentSelected = hasPharmacyTypeFilters && interactor.getPharmacyTypeFilters()?.contains(filter) ?: false
            view?.addStatusChip(resourceId, isComponentSelected)
        }
    }
}
