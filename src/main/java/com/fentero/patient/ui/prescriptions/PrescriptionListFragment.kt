/*
 * Shows a searchable, filterable list of prescriptions as the passive view of an injected
 * presenter. The presenter drives the screen through the PrescriptionListView callbacks, and this
 * fragment sends user input back to it. Dependencies are injected in onAttach, and the binding and
 * a fresh adapter are built in onCreateView and onViewCreated. The presenter is attached in
 * onStart and detached in onDestroyView. Search text, swipe-to-refresh, filter chips and adapter
 * item clicks each become one presenter call, while presenter callbacks toggle visibility, fill
 * the chip group, open dialogs through DialogManager or navigate through Navigator2.
 */
package com.fentero.patient.ui.prescriptions

import delegates.viewBinding
import app.common.ValvarexPackageChecker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.host.AppBarPresenter
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.PrescriptionCartRepository
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PrescriptionSearchCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.profile.Member
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.PrescriptionListFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.weltenia.medcopharmacy.R
import app.navigation3.BoldTextFormatter
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import javax.inject.Inject
import app.navigation4.Navigator2
import app.orders.OrderRepository
import app.prescription.PrescriptionComposables
import app.prescription.PrescriptionFilters
import app.prescription.PrescriptionListView
import app.prescription.PrescriptionPresenterBase
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import dagger.Lazy
import app.prescription2.PrescriptionManager as PrescriptionStore
import app.ui.util.FragmentHelper
import app.ui.text.getThemeAttrData
import app.ui.disableSelectionActionMode
import app.ui.hide as gone
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import app.ui.showKeyboard
import app.ui.showSnackbar as showFragmentSnackbar

/**
 * Implements five listener interfaces, so the presenter, the list adapter, alert dialogs, the
 * filter bottom sheet and the DraveRio update screen can all call back into this one fragment
 * instance.
 */
@Suppress("too_many_functions")
class PrescriptionListFragment : Fragment(), PrescriptionListView, PrescriptionListAdapter.PrescriptionListItemClickListener,
    AlertDialogFragment.AlertDialogListener,
    PrescriptionListFilterBottomSheetDialogFragment.PrescriptionListFilterBottomSheetDialogCloseListener,
    UpdateDraveRioFragment.ResultListener {

    /**
     * Set by the injection in onAttach and read in onViewCreated for the adapter's filter state,
     * so injection has to finish before the view is created.
     */
    @Inject
    internal lateinit var presenter: PrescriptionPresenterBase

    @Inject
    internal lateinit var searchCache: PrescriptionSearchCache

    @Inject
    internal lateinit var profileRepository: ProfileRepository

    /**
     * Wrapped in dagger Lazy, so the app bar presenter is only created on the first get(). The
     * appBar getter below resolves it.
     */
    @Inject
    internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    internal lateinit var dataStore: PrescriptionFilters

    @Inject
    internal lateinit var analyticsLogger: OrderRepository

    @Inject
    internal lateinit var appFeatureFlags: FeatureFlags

    @Inject
    internal lateinit var userSession: PrescriptionCartRepository

    @Inject
    internal lateinit var dialogManager: DialogManager

    @Inject
    internal lateinit var preferenceStore: CartAddRxUseCase

    @Inject
    internal lateinit var pharmacyConfig: CheckoutActions

    @Inject
    internal lateinit var navigator: Navigator2

    @Inject
    internal lateinit var patientRepository: ValvarexPackageChecker

    @Inject
    internal lateinit var resourceProvider: CartMedicationUseCase

    @Inject
    internal lateinit var prescriptionStore: PrescriptionStore

    @Inject
    internal lateinit var cacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onViewCreated and used in onStart and onStop. The fragment lifecycle runs
     * onViewCreated before onStart, so it is set by then; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prescriptionListAdapter: PrescriptionListAdapter

    private var binding: PrescriptionListFragmentBinding by viewBinding()

    /**
     * Each access calls Lazy.get(), which returns the same instance after the first call.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    // Scrolls the list back to the top whenever the adapter reports a change.
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            binding.recyclerViewPrescriptions.scrollToPosition(0)
        }

        // Only whole-data changes and insertions are handled here. Removals, moves and item
        // updates leave the scroll position where it is.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            binding.recyclerViewPrescriptions.scrollToPosition(0)
        }
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are filled before any later
     * lifecycle step. If getActivityPresenter returns null, the safe call skips injection and the
     * first field read throws.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectPrescriptionListFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrescriptionListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs before super.onDestroyView, so both calls still see the live binding. Clearing the
     * adapter drops the RecyclerView's hold on the adapter built for this view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        binding.recyclerViewPrescriptions.setAdapter(null)
        super.onDestroyView()
    }

    /**
     * This registration pairs with the unregister in onStop. RecyclerView adapters throw
     * IllegalStateException when one observer is registered twice, so every start has to be
     * matched by a stop. The presenter is attached after the observer, so any list it submits
     * during attach already scrolls the list to the top.
     */
    override fun onStart() {
        super.onStart()
        prescriptionListAdapter.registerAdapterDataObserver(scrollToTopObserver)
        presenter.attachView(this)
    }

    override fun onStop() {
        prescriptionListAdapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view. showRequestRxBanner is read from the presenter's
        // filter state at this moment and does not follow later changes.
        prescriptionListAdapter = PrescriptionListAdapter(
            this,
            appFeatureFlags = appFeatureFlags,
            showRequestRxBanner = presenter.getFilterState().shouldDisplayNewRx(),
            profileRepository = profileRepository
        )

        // Every text change is sent to the presenter, and the list smooth-scrolls back to position
        // 0, so results for the new query start from the first row.
        binding.editSearch.setOnTextChangedInLifecycle(viewLifecycleOwner) {
            presenter.onSearchQueryChanged(it)
            binding.recyclerViewPrescriptions.smoothScrollToPosition(0)
        }

        // Losing focus, for example when showEmptyState hands focus to the RecyclerView, hides the
        // soft keyboard.
        binding.editSearch.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        binding.editSearch.disableSelectionActionMode()

        // The filter button calls onPausedScreen; the matching onResumedScreen comes from
        // onFilterDialogClosed at the end of the class.
        binding.filterButtonView.setOnClickListener {
            presenter.onPausedScreen()
        }
        binding.recyclerViewPrescriptions.setNestedScrollingEnabled(false)
        binding.recyclerViewPrescriptions.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerViewPrescriptions.setAdapter(prescriptionListAdapter)

        // Both pull-to-refresh layouts, around the list and around the empty view, make the same
        // onSearchCleared call. showSearchResults and showRefreshing switch both spinners
        // together.
        binding.refreshPrescriptionsList.setOnRefreshListener {
            presenter.onSearchCleared()
        }

        binding.refreshEmptyView.setOnRefreshListener {
            presenter.onSearchCleared()
        }

        binding.buttonCancelSearch.setOnClickListener {
            presenter.onRefresh()
        }

        binding.refreshPrescriptionsList
            .setColorSchemeResources(R.color.tempermint)
        binding.refreshEmptyView
            .setColorSchemeResources(R.color.tempermint)

        // The app bar is set up again for each new view: navigation is shown, the bar is
        // collapsed, then configureToolbar sets the title and prepares the animation.
        appBar.showNavigation()
        appBar.collapse()
        configureToolbar()
    }

    override fun showPrescriptionList(prescriptionList: List<Prescription>) {
        prescriptionListAdapter.submitPrescriptions(prescriptionList)
    }

    /**
     * Empties the adapter by submitting an empty list.
     */
    override fun hideRefreshing() {
        prescriptionListAdapter.submitPrescriptions(emptyList())
    }

    /**
     * Hides only the empty-search layout; no other view changes visibility here.
     */
    override fun showLoadingSpinner() {
        binding.emptySearchLayout.root.hide()
    }

    /**
     * Makes the list visible again, undoing showOrderPending, and scrolls it back to the top.
     */
    override fun hideLoadingSpinner() {
        binding.recyclerViewPrescriptions.setVisibility(View.VISIBLE)
        binding.recyclerViewPrescriptions.smoothScrollToPosition(0)
    }

    /**
     * Turns on the spinner of both swipe layouts; showRefreshing turns both off.
     */
    override fun showSearchResults() {
        binding.refreshPrescriptionsList.setRefreshing(true)
        binding.refreshEmptyView.setRefreshing(true)
    }

    /**
     * Hides the empty-view layout and the error text together.
     */
    override fun showError() {
        binding.refreshEmptyView.setVisibility(View.GONE)
        binding.textError.hide()
    }

    /**
     * Shows the empty view with the error message but leaves the error text view's own visibility
     * unchanged, unlike showNoInternet, which also shows it.
     */
    override fun showNoResults() {
        binding.textError.setText(resources.getString(R.string.prescription_list_error_message))
        binding.refreshEmptyView.setVisibility(View.VISIBLE)
    }

    override fun showOrderPending() {
        binding.recyclerViewPrescriptions.setVisibility(View.GONE)
    }

    override fun showNoInternet() {
        binding.textError.setText(resources.getString(R.string.prescription_list_no_data_message))
        binding.refreshEmptyView.setVisibility(View.VISIBLE)
        binding.textError.show()
    }

    override fun clearSearch() {
        binding.refreshEmptyView.setVisibility(View.GONE)
    }

    /**
     * Puts the cursor after the last character, e.g. text "abc" gives selection 3.
     */
    override fun showTitle(searchText: String) {
        binding.editSearch.setText(searchText)
        binding.editSearch.setSelection(binding.editSearch.text.toString().length)
    }

    /**
     * Each chip callback here appends a new chip, so calling one twice gives two chips;
     * showFilters is the only method in this class that empties the group. The Int is a string
     * resource id passed to getString.
     */
    override fun showCount(pharmacyType: Int) {
        val prescriptionChip = createFilterChip()
        prescriptionChip.text = getString(pharmacyType)
        binding.searchFiltersGroup.addView(prescriptionChip)
    }

    override fun showMember(member: Member) {
        val memberChip = createFilterChip()
        memberChip.text = formatMemberLabel(member)
        binding.searchFiltersGroup.addView(memberChip)
    }

    override fun setSelectedTab(category: Int) {
        val categoryChip = createFilterChip()
        categoryChip.text = getString(category)
        binding.searchFiltersGroup.addView(categoryChip)
    }

    /**
     * Replaces the close listener set in createFilterChip. Closing this chip only calls
     * onFilterCleared, and the chip stays in the group until showFilters clears it. chipCount is
     * inserted as text, e.g. 3 becomes "3" in the resource string.
     */
    override fun showRefillCount(chipCount: Int) {
        val filterCountChip = createFilterChip()
        filterCountChip.text = getString(R.string.prescription_list_filter_chip, chipCount.toString())
        filterCountChip.setOnCloseIconClickListener {
            presenter.onFilterCleared()
        }
        binding.searchFiltersGroup.addView(filterCountChip)
    }

    /**
     * Removes every chip and hides the divider that createFilterChip shows.
     */
    override fun showFilters() {
        binding.searchFiltersGroup.removeAllViews()
        binding.divider.hide()
    }

    /**
     * Leaves this screen for the order list instead of changing any view.
     */
    override fun hideFilters() {
        navigator.navigateToOrderList()
    }

    /**
     * showMenu and showSortOptions toggle the same three views on and off: the filter button, the
     * search card and the search label.
     */
    override fun showMenu() {
        binding.filterButtonView.show()
        binding.prescriptionSearchCard.show()
        binding.textSearch.show()
    }

    override fun hideMenu() {
        binding.refreshEmptyView.setVisibility(View.GONE)
    }

    /**
     * The keyboard is hidden and the field's focus is cleared before the RecyclerView takes focus,
     * so the search field ends with no text, no focus and no keyboard.
     */
    override fun showEmptyState() {
        hideKeyboard()
        binding.editSearch.text.clear()
        binding.editSearch.clearFocus()
        binding.recyclerViewPrescriptions.requestFocus()
    }

    override fun hideEmptyState() {
        dialogManager.hideDialog()
    }

    override fun showSortOptions() {
        binding.filterButtonView.hide()
        binding.prescriptionSearchCard.hide()
        binding.textSearch.hide()
    }

    override fun showSubtitle() {
        binding.refreshEmptyView.show()
        binding.emptySearchLayout.root.show()
        binding.emptySearchLayout.buttonTrySearchAgain.hide()
    }

    /**
     * Like showSubtitle, this shows the empty search layout. It also shows the try-again button
     * and wires it to onSortChanged, replacing any earlier listener.
     */
    override fun showScrollTop() {
        binding.refreshEmptyView.show()
        binding.emptySearchLayout.root.show()
        binding.emptySearchLayout.buttonTrySearchAgain.show()
        binding.emptySearchLayout.buttonTrySearchAgain.setOnClickListener {
            presenter.onSortChanged()
        }
    }

    /**
     * hideErrors dismisses the loading dialog and onDismissed shows it, both through DialogManager
     * without a fragment manager, unlike showLoading.
     */
    override fun hideErrors() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onDismissed() {
        dialogManager.showLoadingDialog()
    }

    /**
     * parentFragmentManager throws IllegalStateException while the fragment is not attached to a
     * manager, so the isAdded check skips the dialog instead. The value 1 is passed to
     * DialogManager unchanged.
     */
    override fun showLoading() {
        if (isAdded) {
            dialogManager.showLoadingDialog(parentFragmentManager, 1)
        }
    }

    override fun hideLoading() {
        prescriptionListAdapter.refreshAll()
    }

    override fun showPrescriptionDetails(prescription: Prescription) {
        navigator.navigateToPrescriptionTransfer(prescription)
    }

    override fun showRefillDialog(prescription: Prescription) {
        navigator.navigateToPrescriptionInfo(prescription)
    }

    override fun showOrderDetails(orderDetails: OrderDetails) {
        navigator.navigateToOrderCancel(orderDetails)
    }

    /**
     * Focus is requested before showKeyboard because the soft keyboard opens for the focused
     * field.
     */
    override fun showSuccess() {
        binding.editSearch.text.clear()
        binding.editSearch.requestFocus()
        showKeyboard(binding.editSearch)
    }

    override fun showRefreshing() {
        binding.refreshPrescriptionsList.setRefreshing(false)
        binding.refreshEmptyView.setRefreshing(false)
    }

    override fun onAddToCart(prescription: Prescription) {
        presenter.onPrescriptionArchived(prescription)
    }

    override fun resetList() {
        presenter.onRefillCancelled()
    }

    override fun showRemoveConfirmation() {
        dialogManager.showRemoveDialog(this)
    }

    override fun refreshList() {
        showFragmentSnackbar(R.string.prescription_list_unhide_prescription_success_message)
    }

    override fun hideDialogs() {
    }

    /**
     * The refill, transfer and renew prompts all hand DialogManager the prescription, this
     * fragment and null as the last argument.
     */
    override fun navigateToDetails(prescription: Prescription) {
        dialogManager.showRefillPrompt(
            prescription, this,
            null
        )
    }

    override fun showTransferDialog(prescription: Prescription) {
        dialogManager.showTransferPrompt(
            prescription, this,
            null
        )
    }

    override fun setPrescriptionFlag(prescription: Prescription, isRenew: Boolean) {
        dialogManager.showRenewDialog(
            prescription, this, isRenew,
            null
        )
    }

    override fun showConfirmation() {
        navigator.navigateToGeneralContactUs()
    }

    /**
     * Builds a shipping Address that carries only the person number, then opens the address editor
     * with it.
     */
    override fun showSnackbar(personNumber: String) {
        val address = Address(addressType = Address.AddressType.SHIPPING, personNumber = personNumber)
        navigator.navigateToAddressEdit(address)
    }

    /**
     * Dialog id 3 ties this consent dialog to onPositiveClick and onNegativeClick below: the
     * positive button leads to onFilterCleared and the negative button to onScrollEnd.
     */
    override fun showMessage(prescriptionName: String) {
        val dialog = AlertDialogFragment.AlertDialogBuilder(requireContext())
            .setDialogId(3)
            .setTitle(R.string.auto_refills_state_law_consent_title)
            .setMessage(getString(R.string.auto_refills_state_law_consent_description, prescriptionName))
            .setPositiveButton(R.string.auto_refills_state_law_consent_consent_button)
            .setNegativeButton(R.string.common_cancel)
            .setCancellable(true)
            .build()
        dialogManager.showDialog(parentFragmentManager, dialog)
    }

    override fun onNavigateBack() {
        binding.draveRioAddedSuccessfullyBanner.setContent(PrescriptionComposables.draveRioAddedSection)
    }

    override fun onUnhide(
        prescription: Prescription,
    ) {
        presenter.onPrescriptionSelected(prescription)
    }

    private fun configureToolbar() {
        val title = getString(R.string.prescription_list_title)
        appBar.setTitle(title)
        appBar.prepareAnimation()
    }

    /**
     * Builds a chip in ChipFilterEntryStyle with the theme's fillBase text color and a close
     * action that removes it. Showing the divider here keeps it visible once any chip is created.
     * The chip is not added to the group; each caller does that.
     */
    fun createFilterChip(): Chip {
        val filterChip = Chip(binding.searchFiltersGroup.context)
        val chipDrawable = ChipDrawable.createFromAttributes(
            binding.searchFiltersGroup.context,
            null, 0, R.style.ChipFilterEntryStyle
        )
        filterChip.setTextColor(requireContext().getThemeAttrData(R.attr.fillBase))
        filterChip.setChipDrawable(chipDrawable)
        filterChip.setOnCloseIconClickListener {
            removeFilterChip(filterChip, it)
        }
        binding.divider.show()
        return filterChip
    }

    /**
     * The presenter gets the chip's current text first. Then the view passed to the close
     * listener, which is the chip itself, is removed from the group.
     */
    private fun removeFilterChip(chip: Chip, view: View) {
        presenter.onNoteChanged(chip.text.toString())
        binding.searchFiltersGroup.removeView(view)
    }

    /**
     * Fills the two arguments of common_parenthesis_suffix with the BoldTextFormatter result for
     * the first part of preferredName and the birth year as text, e.g. year 1985 becomes "1985".
     */
    private fun formatMemberLabel(member: Member): String {
        val name = BoldTextFormatter.format(member.preferredName.first)
        return resources.getString(R.string.common_parenthesis_suffix, name, member.birthDate.year.toString())
    }

    /**
     * Uses the same isAdded guard as showLoading; dialog type 2 is passed to DialogManager
     * unchanged.
     */
    override fun dismissDialog() {
        if (isAdded) {
            dialogManager.showDialogOfType(parentFragmentManager, 2)
        }
    }

    companion object {

        /**
         * Holds the class's simple name for use as a tag.
         */
        val TAG: String = PrescriptionListFragment::class.java.simpleName
    }

    override fun onRequestRxClick() {
        presenter.onRefillRequested()
    }

    /**
     * presenter.onLoad runs before the navigation to the add-card screen.
     */
    override fun onPharmacySelected(personNumber: String, drugName: String) {
        presenter.onLoad()
        navigator.navigateToMemberDrugAddCard(personNumber, drugName)
    }

    override fun onPrescriptionTileClick(prescription: Prescription) {
        presenter.onTransferPrescription(prescription)
    }

    override fun onStartAutomaticRefills(prescription: Prescription) {
        presenter.onPrescriptionReordered(prescription)
    }

    override fun onEnrollAutoRefill(prescription: Prescription) {
        presenter.onPrescriptionRemoved(prescription)
    }

    override fun onOverflowClick(prescription: Prescription) {
        presenter.onPrescriptionShared(prescription)
    }

    override fun onViewStatus(prescription: Prescription) {
        presenter.onNotifyRefill(prescription)
    }

    override fun onError(drugName: String, preferredName: String) {
    }

    override fun onOrderNow(prescription: Prescription) {
        presenter.onPrescriptionUnpinned(prescription)
    }

    override fun onOrderNewFill(prescription: Prescription) {
        presenter.onPrescriptionPinned(prescription)
    }

    override fun onManageOnValvarex(prescription: Prescription) {
        presenter.onPrescriptionClicked(prescription)
    }

    override fun onComparePrices(prescription: Prescription) {
        presenter.onPrescriptionFavorited(prescription)
    }

    override fun onRemoveFromCart(prescription: Prescription) {
        presenter.onPrescriptionHidden(prescription)
    }

    /**
     * Only dialog id 3, built in showMessage, is acted on; any other id does nothing.
     */
    override fun onNegativeClick(dialogId: Int) {
        if (dialogId == 3) {
            presenter.onScrollEnd()
        }
    }

    /**
     * Any id other than 3 matches no branch and does nothing.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            3 -> {
                presenter.onFilterCleared()
            }
        }
    }

    /**
     * Falls back to the interface's default handling.
     */
    override fun onNeutralClick(dialogId: Int) {
        super.onNeutralClick(dialogId)
    }

    /**
     * Called when the filter bottom sheet closes; it pairs with the onPausedScreen call made by
     * the filter button.
     */
    override fun onFilterDialogClosed() {
        presenter.onResumedScreen()
    }
}
