/*
 * Drives a prescription list screen by turning interactor state and user events into view,
 * analytics and refill calls. Navigator updates arrive through onChanged, go to handleState, and
 * are drawn from the interactor's filtered list after filterPrescriptions applies the search text.
 * Filter chips are mapped to filter strings and toggled on the interactor, and then
 * onResumedScreen reloads filters, re-renders and refreshes the filter labels. Cart and transfer
 * requests report back through ResultCallback objects, each of which hides errors before its own
 * view update. onSet registers this presenter on the navigator and onClear unregisters it, so
 * state updates reach it only between those two calls.
 */
package app.prescription

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.Observer
import app.valvarex.refill.RefillDispatcher
import app.refill.exhaustive

/**
 * Confirmed or tapped prescriptions go to refillHandler, and analytics events go to
 * analyticsTracker. Every view call goes through a null-safe view, so an event with no view
 * attached still runs its interactor and analytics work.
 */
class PrescriptionListPresenter(
    private val refillHandler: RefillDispatcher,
    private val analyticsTracker: CheckoutActions,
    private val interactor: PrescriptionListInteractor
) : PrescriptionPresenterBase(), Observer {

    /**
     * Hands the constructor's interactor to the base class as the filter state.
     */
    override fun getFilterState(): PrescriptionListInteractor = interactor

    /**
     * handleState uses this only for a failure equal to the network-unavailable error.
     */
    private fun showErrorState() {
        val v = view
        v?.showRefreshing()
        v?.showError()
        v?.hideMenu()
        v?.showOrderPending()
        v?.hideDialogs()
    }

    /**
     * Draws a new list. When the list is empty, the branch depends on the search text and active
     * filters: an empty search with active filters shows the subtitle, any other search or filter
     * case shows scroll-to-top, and no search with no filters shows the no-internet state. For
     * example, search "ab" with no filters takes the second branch.
     */
    private fun showPrescriptions(prescriptions: List<Prescription>) {
        analyticsTracker.trackPrescriptionsShown(prescriptions)
        val v = view
        v?.showPrescriptionList(prescriptions)
        if (prescriptions.isEmpty()) {
            if (filterState.searchString.length == 0 && filterState.hasActiveFilters()) {
                if (v != null) {
                    v.showOrderPending()
                    v.showMenu()
                    v.showError()
                    v.clearSearch()
                    analyticsTracker.trackNoResults()
                    v.showSubtitle()
                }
            } else if (filterState.searchString.length > 0 || filterState.hasActiveFilters()) {
                if (v != null) {
                    v.showOrderPending()
                    v.showMenu()
                    v.showError()
                    v.clearSearch()
                    analyticsTracker.trackNoResults()
                    v.showScrollTop()
                }
            } else {
                v?.showOrderPending()
                v?.clearSearch()
                v?.showLoadingSpinner()
                v?.showSortOptions()
                v?.showNoInternet()
            }
        } else {
            v?.showMenu()
            v?.showError()
            v?.clearSearch()
            v?.hideLoadingSpinner()
        }
        // Runs after every branch, whether the list was empty or not.
        v?.showRefreshing()
    }

    /**
     * handleState uses this for every failure other than network-unavailable.
     */
    private fun showNetworkError() {
        val v = view
        v?.showRefreshing()
        v?.hideMenu()
        v?.showOrderPending()
        v?.showNoResults()
    }

    /**
     * Works like showPrescriptions, with three differences: the list may be null, a non-empty list
     * also reports unknown prescription types, and the case with no search and no filters hides
     * the refresh indicator. This method does not send the prescriptions-shown event.
     */
    private fun renderResults(prescriptions: List<Prescription>?) {
        val v = view
        v?.clearSearch()
        if (!prescriptions.isNullOrEmpty()) {
            v?.showError()
            v?.hideMenu()
            v?.hideLoadingSpinner()
            v?.showPrescriptionList(prescriptions)
            reportUnknownPrescriptions(prescriptions)
        } else if (filterState.searchString.length == 0 && filterState.hasActiveFilters()) {
            if (v != null) {
                v.showOrderPending()
                v.showMenu()
                v.showError()
                analyticsTracker.trackNoResults()
                v.showSubtitle()
            }
        } else if (filterState.searchString.length > 0 || filterState.hasActiveFilters()) {
            if (v != null) {
                v.showOrderPending()
                v.showMenu()
                v.showError()
                v.showScrollTop()
                analyticsTracker.trackNoResults()
            }
        } else {
            v?.showOrderPending()
            v?.showNoInternet()
            v?.hideRefreshing()
        }
    }

    /**
     * Sends a transfer request built from the prescription's rx number and pharmacy number. Only
     * the success callback shows the returned order details.
     */
    override fun onNotifyRefill(prescription: Prescription) {
        analyticsTracker.trackNotifyRefill()
        val v = view
        v?.hideEmptyState()
        filterState.transferPrescription(prescription.rxNumber, prescription.pharmacyNumber,
            object : ResultCallback<OrderDetails>() {
                override fun onError(error: ApiError) {
                    val v = view
                    v?.hideErrors()
                    v?.hideFilters()
                }
                override fun onNoConnection() {
                    val v = view
                    v?.hideErrors()
                    v?.hideDialogs()
                }
                override fun onValue(result: OrderDetails) {
                    val v = view
                    v?.hideErrors()
                    v?.showOrderDetails(result)
                }
            }
        )
    }

    override fun onTransferPrescription(prescription: Prescription) {
        analyticsTracker.trackTransferClicked()
        val v = view
        v?.showPrescriptionDetails(prescription)
    }

    /**
     * The chip text becomes a filter string, and unknown text is looked up as a member's person
     * number, which can be "". After the toggle, the labels are updated and a full reload and
     * re-render follows.
     */
    override fun onNoteChanged(chipText: String) {
        val mappedFilter = mapChipToFilter(chipText)
        filterState.toggleFilter(mappedFilter)
        updateFilterUi()
        onResumedScreen()
    }

    override fun onRefillRequested() {
        analyticsTracker.trackRefillRequested()
        val v = view
        v?.showConfirmation()
    }

    override fun onRefillCancelled() {
        val v = view
        v?.resetList()
    }

    /**
     * Stores the changed prescription on the interactor, then re-renders from the interactor's
     * filtered list with the search applied.
     */
    override fun onPrescriptionSelected(prescription: Prescription) {
        analyticsTracker.trackPrescriptionSelected()
        filterState.updatePrescription(prescription)
        val v = view
        v?.refreshList()
        renderResults(filterPrescriptions(filterState.filteredPrescriptions))
    }

    /**
     * The new search text must be stored before loadPrescriptions runs.
     */
    override fun onSearchQueryChanged(searchString: String) {
        filterState.setSearchString(searchString)
        filterState.loadPrescriptions()
    }

    override fun onSearchCleared() {
        val v = view
        v?.showSearchResults()
        filterState.refreshPrescriptions()
    }

    /**
     * Captures the selection once, so every callback acts on that same prescription even if the
     * selection changes while the request runs. With no selection, this only shows loading.
     */
    fun refillPrescription() {
        val selected = filterState.selectedPrescription
        if (selected != null) {
            analyticsTracker.trackRefillAttempt(selected)
            val v = view
            v?.hideEmptyState()
            filterState.addToCart(selected, object : ResultCallback<List<Prescription>>() {
                override fun onError(error: ApiError) {
                    val v = view
                    v?.hideErrors()
                    // Only errorCode 3005 shows a snackbar with the member's person number. Every
                    // other error shows loading instead.
                    if (error.errorCode == 3005) {
                        v?.showSnackbar(selected.memberDetails.personNumber)
                    } else {
                        v?.showLoading()
                    }
                }
                override fun onNoConnection() {
                    val v = view
                    v?.hideErrors()
                    v?.hideDialogs()
                }
                override fun onValue(result: List<Prescription>) {
                    val v = view
                    v?.hideErrors()
                    v?.hideLoading()
                    // Only a successful add passes the prescription on to the refill handler.
                    refillHandler.onRefillConfirmed(selected)
                }
            })
        } else {
            val v = view
            v?.showLoading()
        }
    }

    /**
     * The order matters: filters are reloaded and the list filter reset first, and then the stored
     * category, member and pharmacy-type lists are applied again.
     */
    fun reloadFilters() {
        filterState.reloadFilters()
        filterState.resetListFilter()
        applyCategoryFilters()
        applyDrugFilters()
        applyPharmacyTypeFilters()
    }

    /**
     * Trims the search text and keeps each prescription where any listed field contains it,
     * ignoring case. Nullable fields are compared with "== true", so a null field never matches.
     * An empty search matches every prescription, because any string contains "". For example, "
     * 12 " becomes "12" and matches rx "A1234".
     */
    fun filterPrescriptions(prescriptions: List<Prescription>): List<Prescription> {
        val searchString = filterState.searchString.trim()
        val firstName = filterState.profile?.loggedInMember?.preferredName?.first
        val lastName = filterState.profile?.loggedInMember?.preferredName?.last
        val result = ArrayList<Prescription>()
        for (current in prescriptions) {
            // The logged-in member's preferred first and last names do not depend on the current
            // prescription. If either contains the search text, every prescription passes.
            if (current.rxNumber.contains(searchString, ignoreCase = true) ||
                current.drug.name.contains(searchString, ignoreCase = true) ||
                firstName != null && firstName.contains(searchString, ignoreCase = true) ||
                current.displayableRxNumber?.contains(searchString, ignoreCase = true) == true ||
                lastName != null && lastName.contains(searchString, ignoreCase = true) ||
                current.drug.strength.contains(searchString, ignoreCase = true) ||
                current.actionableInfo?.actionableType?.toString()
                    ?.contains(searchString, ignoreCase = true) == true ||
                current.nonActionableInfo?.toString()
                    ?.contains(searchString, ignoreCase = true) == true ||
                current.prescriptionType.toString()
                    .contains(searchString, ignoreCase = true)
            ) {
                result.add(current)
            }
        }
        return result
    }

    /**
     * Expects chip text shaped like "Ann (1990)": the first name is the text before the first
     * space, and the year is the text after "(" with its last character dropped, giving "1990".
     * Text without "(" gives the whole string minus its last character, so "Ann" yields the year
     * "An". No match returns "".
     */
    fun findPersonNumber(filterText: String): String {
        val firstName = filterText.substringBefore(" ")
        val yearOfBirth = filterText.substringAfter("(").dropLast(1)
        filterState.members.forEach { member ->
            if (member.legalName.first.equals(firstName, ignoreCase = true) &&
                member.birthDate.year.toString().equals(yearOfBirth, ignoreCase = true)
            ) {
                // forEach is inline, so this return leaves findPersonNumber and the first matching
                // member wins.
                return member.personNumber
            }
        }
        return ""
    }

    /**
     * Labels must match exactly, including case. For example, "retail" falls through to the member
     * lookup.
     */
    fun mapChipToFilter(filterText: String): String {
        when (filterText) {
            "Refills available" -> return CategoryFilter.REFILLS_AVAILABLE.toString()
            "Delivery available" -> return CategoryFilter.DELIVERY_AVAILABLE.toString()
            "Automatic refills" -> return CategoryFilter.AUTOMATIC_REFILL.toString()
            "Savings available" -> return CategoryFilter.SAVINGS_AVAILABLE.toString()
            "Hidden" -> return CategoryFilter.HIDDEN.toString()
            "Retail" -> return PharmacyTypeFilter.RETAIL.toString()
            "Delivery" -> return PharmacyTypeFilter.DELIVERY.toString()
            else -> return findPersonNumber(filterText)
        }
    }

    /**
     * Makes one interactor call for each stored category filter, in list order. SAVINGS_AVAILABLE
     * has no branch of its own, so it goes to the last branch. A null list does nothing.
     */
    fun applyCategoryFilters() {
        val categoryFilters = filterState.categoryFilters
        if (categoryFilters != null) {
            for (filter in categoryFilters) {
                if (filter === CategoryFilter.REFILLS_AVAILABLE) {
                    filterState.clearCategoryFilters()
                } else if (filter === CategoryFilter.DELIVERY_AVAILABLE) {
                    filterState.applySortOrder()
                } else if (filter === CategoryFilter.AUTOMATIC_REFILL) {
                    filterState.resetSortOrder()
                } else if (filter === CategoryFilter.HIDDEN) {
                    filterState.clearAllFilters()
                } else {
                    filterState.clearMemberFilters()
                }
            }
        }
    }

    /**
     * Passes each stored person number to filterByPersonNumber in list order. A null list does
     * nothing.
     */
    fun applyDrugFilters() {
        val memberPersonNumberFilters = filterState.memberPersonNumberFilters
        if (memberPersonNumberFilters != null) {
            for (number in memberPersonNumberFilters) {
                filterState.filterByPersonNumber(number)
            }
        }
    }

    /**
     * DELIVERY calls clearSearch, and RETAIL goes to the last branch.
     */
    fun applyPharmacyTypeFilters() {
        val pharmacyTypeFilters = filterState.pharmacyTypeFilters
        if (pharmacyTypeFilters != null) {
            for (filter in pharmacyTypeFilters) {
                if (filter === PharmacyTypeFilter.DELIVERY) {
                    filterState.clearSearch()
                } else {
                    filterState.clearPharmacyFilters()
                }
            }
        }
    }

    /**
     * A Value ignores its own payload and draws the interactor's filtered list instead. A null
     * state behaves like a cleared search: it shows search results and refreshes the list.
     */
    fun handleState(state: Outcome<List<Prescription>?>?) {
        when (state) {
            is Outcome.Value -> {
                showPrescriptions(filterPrescriptions(filterState.filteredPrescriptions))
            }
            is Outcome.Failure -> {
                // Only a failure equal to ApiError.factory.networkUnavailable() gets the error state; every
                // other failure gets the network-error state.
                if (state.error == ApiError.factory.networkUnavailable()) {
                    showErrorState()
                } else {
                    showNetworkError()
                }
            }
            is Outcome.Done -> {
                showLoadingState()
            }
            null -> {
                onSearchCleared()
            }
        }.exhaustive
    }

    /**
     * Makes the same view calls as showNetworkError, plus showError.
     */
    fun showLoadingState() {
        val v = view
        v?.showRefreshing()
        v?.showError()
        v?.hideMenu()
        v?.showOrderPending()
        v?.showNoResults()
    }

    /**
     * Sets one selected tab for each category, in list order. The when has no else branch, so a
     * new CategoryFilter constant needs a resource here before this compiles.
     */
    fun showCategoryLabels(categories: List<CategoryFilter>?) {
        categories?.forEach { category ->
            val resId = when (category) {
                CategoryFilter.REFILLS_AVAILABLE -> R.string.prescription_filter_drawer_refills_available_button
                CategoryFilter.SAVINGS_AVAILABLE -> R.string.prescription_filter_drawer_savings_available_button
                CategoryFilter.AUTOMATIC_REFILL -> R.string.prescription_filter_drawer_automatic_refill_button
                CategoryFilter.DELIVERY_AVAILABLE -> R.string.prescription_filter_drawer_delivery_available_button
                CategoryFilter.HIDDEN -> R.string.prescription_list_filter_hidden
            }
            val v = view
            v?.setSelectedTab(resId)
        }
    }

    /**
     * Person numbers with no matching member are skipped without any view call.
     */
    fun showMembers(personNumbers: List<String>?) {
        personNumbers?.forEach { personNumber ->
            val member = filterState.findMemberByPersonNumber(personNumber)
            if (member != null) {
                val v = view
                v?.showMember(member)
            }
        }
    }

    /**
     * Calls showCount once for each pharmacy type. As with categories, the when lists every
     * constant and has no else branch.
     */
    fun showPharmacyTypeLabels(pharmacyTypes: List<PharmacyTypeFilter>?) {
        pharmacyTypes?.forEach { pharmacyType ->
            val resId = when (pharmacyType) {
                PharmacyTypeFilter.RETAIL -> R.string.prescription_filter_drawer_retail_button
                PharmacyTypeFilter.DELIVERY -> R.string.prescription_filter_drawer_delivery_type_button
            }
            val v = view
            v?.showCount(resId)
        }
    }

    /**
     * The cast checks only that the value is an Outcome, because type arguments are erased. A
     * non-null value of any other type throws ClassCastException.
     */
    override fun onChanged(state: Any?) {
        handleState(state as Outcome<List<Prescription>?>?)
    }

    /**
     * The count and the member, category and pharmacy-type labels appear only when at least one
     * filter is active. Filters are shown in every case.
     */
    fun updateFilterUi() {
        val v = view
        v?.showFilters()
        if (filterState.countActiveFilters() != 0) {
            v?.showRefillCount(filterState.countActiveFilters())
            showMembers(filterState.memberPersonNumberFilters)
            showCategoryLabels(filterState.categoryFilters)
            showPharmacyTypeLabels(filterState.pharmacyTypeFilters)
        }
    }

    /**
     * For example, three prescriptions with isUnknown set send one event with the count 3. No
     * event is sent when none are unknown.
     */
    fun reportUnknownPrescriptions(prescriptions: List<Prescription>) {
        val unknownCount = prescriptions.count { prescription ->
            prescription.isUnknown
        }
        if (unknownCount > 0) {
            analyticsTracker.trackUnknownPrescriptionType(unknownCount)
        }
    }

    /**
     * Filters are reloaded before the title is set from the trimmed search text. If the
     * navigator's latest value is a failure, a new fetch starts before this presenter registers as
     * an observer.
     */
    override fun onSet() {
        val v = view
        v?.showSortOptions()
        reloadFilters()
        v?.showTitle(filterState.searchString.trim())
        if (filterState.getNavigator().peek() is Outcome.Failure) {
            filterState.fetchPrescriptions()
        }
        filterState.getNavigator().registerObserver(this)
        if (filterState.isLoading()) {
            v?.showSearchResults()
        }
        filterPrescriptions(filterState.filteredPrescriptions)
        updateFilterUi()
    }

    /**
     * Pairs with the registration in onSet.
     */
    override fun onClear() {
        filterState.getNavigator().unregisterObserver(this)
    }

    /**
     * While loading, this only shows search results. Otherwise it refreshes when the navigator has
     * no value yet or its latest value is a failure, and it leaves a Value or Done as it is.
     */
    override fun onSameValue() {
        if (filterState.isLoading()) {
            val v = view
            v?.showSearchResults()
        } else {
            val peek = filterState.getNavigator().peek()
            if (peek == null || peek is Outcome.Failure) {
                val v = view
                v?.showSearchResults()
                filterState.refreshPrescriptions()
            }
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.trackKeyboardHidden()
    }

    override fun onLoad() {
        analyticsTracker.trackLoad()
    }

    /**
     * Reloads filters and clears the filter lists, then re-renders through onResumedScreen.
     */
    override fun onRetry() {
        filterState.reloadFilters()
        filterState.clearFilterLists()
        onResumedScreen()
    }

    /**
     * Clears the search text, but this call does not reload or re-render the list itself.
     */
    override fun onRefresh() {
        filterState.setSearchString("")
        val v = view
        v?.showEmptyState()
    }

    override fun onSortChanged() {
        analyticsTracker.trackSortChanged()
        filterState.setSearchString("")
        val v = view
        v?.showSuccess()
    }

    override fun onScrollEnd() {
        analyticsTracker.trackScrollEnd()
    }

    /**
     * Runs the refill flow on whatever prescription is currently selected, and shows loading if
     * nothing is selected.
     */
    override fun onFilterCleared() {
        analyticsTracker.trackFilterCleared()
        refillPrescription()
    }

    override fun onPrescriptionRemoved(prescription: Prescription) {
        analyticsTracker.trackPrescriptionRemoved()
        refillHandler.onRefillTapped(prescription)
    }

    /**
     * Uses the same cart flow as refillPrescription, but with the given prescription and without
     * changing the selection. Success does not call the refill handler.
     */
    override fun onPrescriptionArchived(prescription: Prescription) {
        analyticsTracker.trackRefillAttempt(prescription)
        val v = view
        v?.hideEmptyState()
        filterState.addToCart(prescription, object : ResultCallback<List<Prescription>>() {
            override fun onError(error: ApiError) {
                val v = view
                v?.hideErrors()
                if (error.errorCode == 3005) {
                    v?.showSnackbar(prescription.memberDetails.personNumber)
                } else {
                    v?.showLoading()
                }
            }
            override fun onNoConnection() {
                val v = view
                v?.hideErrors()
                v?.hideDialogs()
            }
            override fun onValue(result: List<Prescription>) {
                val v = view
                v?.hideErrors()
                v?.hideLoading()
            }
        })
    }

    /**
     * Only the first consent flag that is set, in the order shown, produces a view action. If no
     * flag is set, only nothing happens. The DoD renewal and DoD refill cases differ only in the
     * boolean passed to setPrescriptionFlag.
     */
    override fun onPrescriptionShared(prescription: Prescription) {
        if (prescription.isStateConsentRequiredToContinueRenewal) {
            analyticsTracker.trackRenewalConsentShown()
            val v = view
            v?.showTransferDialog(prescription)
        } else if (prescription.isStateConsentRequiredToContinueRefill) {
            analyticsTracker.trackRefillConsentShown()
            val v = view
            v?.navigateToDetails(prescription)
        } else if (prescription.isDodRenewalConsentRequired) {
            analyticsTracker.trackDodRenewalConsent()
            val v = view
            v?.setPrescriptionFlag(prescription, true)
        } else if (prescription.isDodRefillConsentRequired) {
            analyticsTracker.trackDodRefillConsent()
            val v = view
            v?.setPrescriptionFlag(prescription, false)
        }
    }

    override fun onPausedScreen() {
        analyticsTracker.trackScreenPaused()
        val v = view
        v?.showRemoveConfirmation()
    }

    /**
     * Reloads filters, renders from the filtered list, and then refreshes the filter labels.
     * onNoteChanged and onRetry both end here.
     */
    override fun onResumedScreen() {
        reloadFilters()
        renderResults(filterPrescriptions(filterState.filteredPrescriptions))
        updateFilterUi()
    }

    override fun onPrescriptionClicked(prescription: Prescription) {
        analyticsTracker.trackPrescriptionClicked()
        refillHandler.onRefillConfirmed(prescription)
    }

    override fun onPrescriptionPinned(prescription: Prescription) {
        analyticsTracker.trackPrescriptionPinned()
        refillHandler.onRefillConfirmed(prescription)
    }

    /**
     * The selection is stored first so that refillPrescription reads this prescription.
     */
    override fun onPrescriptionUnpinned(prescription: Prescription) {
        filterState.setSelectedPrescription(prescription)
        analyticsTracker.trackPrescriptionUnpinned()
        refillPrescription()
    }

    /**
     * Only an error response dismisses the dialog. No-connection hides dialogs, and success hides
     * loading.
     */
    override fun onPrescriptionHidden(prescription: Prescription) {
        analyticsTracker.trackPrescriptionHidden(prescription)
        val v = view
        v?.hideEmptyState()
        filterState.removeFromCart(prescription, object : ResultCallback<List<Prescription>>() {
            override fun onError(error: ApiError) {
                val v = view
                v?.hideErrors()
                v?.dismissDialog()
            }
            override fun onNoConnection() {
                val v = view
                v?.hideErrors()
                v?.hideDialogs()
            }
            override fun onValue(result: List<Prescription>) {
                val v = view
                v?.hideErrors()
                v?.hideLoading()
            }
        })
    }

    override fun onPrescriptionFavorited(prescription: Prescription) {
        analyticsTracker.trackPrescriptionFavorited()
        val v = view
        v?.showRefillDialog(prescription)
    }

    /**
     * The selection becomes the result of enrollInAutoRefillIfEligible, but the consent checks
     * read the original argument. If neither start-consent flag is set, the refill runs on the new
     * selection. Otherwise a message with the drug name is shown.
     */
    override fun onPrescriptionReordered(prescription: Prescription) {
        filterState.setSelectedPrescription(filterState.enrollInAutoRefillIfEligible(prescription))
        analyticsTracker.trackPrescriptionReordered()
        if (!prescription.isStateConsentRequiredToStartRenewal &&
            !prescription.isStateConsentRequiredToStartRefill
        ) {
            refillPrescription()
        } else {
            val v = view
            v?.showMessage(prescription.drug.name)
        }
    }

    companion object

}
