/*
 * Shows and edits one delivery address, including an optional temporary date range, and reports
 * the result back to the address list. onAttach injects dependencies, fetches two fragment-scoped
 * caches and builds a VerifyAddressPresenter whose interactor is a ShippingAddressEditor fed by
 * those caches and repositories. onStart attaches the presenter and onDestroyView detaches it.
 * Between those two calls the presenter drives the screen through the OrderAddressView overrides,
 * while the input listeners push each field's text back through presenter setters. When editing
 * ends, one-shot FragmentLifecycleCallbacks hand the updated address, or a dismissal, to whichever
 * listener fragment resumes next.
 */
package com.fentero.patient.ui.address

import delegates.viewBinding
import ui.spinner.HeaderSpinnerAdapter
import app.address.data.AddressStore
import app.address.data.RegionListProvider
import app.address.data.TerritoryListSource
import ui.address.AddressDetailPresenterBase
import ui.address.OrderAddressView
import ui.address.ShippingAddressEditor
import ui.address.VerifyAddressPresenter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ui.host.AppBarPresenter
import cart2.CartRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.order.Address
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.UpdateStandardAddressBinding as UpdateStandardAddressFragmentBinding
import com.fentero.patient.ui.custom.TextInputPhoneNumber
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.common.PreferenceStore
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.valvarex.refill.RefillDispatcher
import app.ui.util.getActivityPresenter
import app.ui.util.phoneTypeFromDisplayName
import app.ui.util.phoneTypeText
import app.ui.text.getThemeAttrData
import app.ui.util.setTrackedItemSelectedListener
import app.cart.usecase.CartUpdateUseCase
import app.navigation3.BoldTextFormatter
import app.ui.clearError
import app.ui.disableSelectionActionMode
import app.ui.hideKeyboard as hideSoftKeyboard
import com.fentero.core.data.local.cache.AddressListCacheData
import app.ui.setOnTextChangedInLifecycle as onTextChanged
import app.ui.setErrorFromResource
import app.ui.setOnFocusChange

/**
 * Screen for editing a standard or temporary [Address].
 */
class UpdateStandardAddressFragment :
    Fragment(),
    OrderAddressView,
    AddressVerificationView.AddressSelectionListener,
    AlertDialogFragment.AlertDialogListener {

    /**
     * Assigned a new VerifyAddressPresenter on every onAttach, so it is valid only after that call
     * and must not be read from earlier callbacks.
     */
    lateinit var presenter: AddressDetailPresenterBase

    @Inject
    lateinit var prescriptionRepository: PrescriptionManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var stateRepository: TerritoryListSource

    @Inject
    lateinit var phoneTypeRepository: RegionListProvider

    @Inject
    lateinit var addressRepository: AddressStore

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var sessionStore: RefillDispatcher

    @Inject
    lateinit var updateCartItemUseCase: CartUpdateUseCase

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var sharedPreferencesManager: PreferenceStore

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Obtained in onAttach under a fixed key and handed to the interactor, so the list data
     * outlives this fragment's view.
     */
    lateinit var addressListCache: Cache<AddressListCacheData>

    /**
     * Built in showAddressLists; selectStateForAddress relies on it, so the lists must be shown
     * before any address is filled in.
     */
    private lateinit var statesAdapter: HeaderSpinnerAdapter<UnitedStatesTerritory>

    private lateinit var standardPhoneTypeAdapter: HeaderSpinnerAdapter<String>

    /**
     * Fragment-scoped cache passed to the interactor as its addressCache.
     */
    private lateinit var standardAddressCache: Cache<Any>

    /**
     * Formats all three date displays as month/day/year with a fixed US locale, so the text does
     * not follow the device locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    /**
     * Set in onCreateView; every view method reads fields through this binding, so they need a
     * live view.
     */
    var binding: UpdateStandardAddressFragmentBinding by viewBinding()

    /**
     * Resolved through Dagger Lazy on first access, so the app bar helper is not created until
     * showPrimaryAddress needs it.
     */
    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Falls back to -1 when the fragment has no arguments; onRetry treats -1 as a plain back
     * navigation.
     */
    private val navigateBackDestination: Int
        get() = arguments?.getInt("KEY_NAVIGATE_BACK_TO_DESTINATION") ?: -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = UpdateStandardAddressFragmentBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * Wires every input to the presenter. Text changes send the raw value, and focus changes send
     * the focus flag with the text to the presenter's Checked setters. Because it uses
     * viewLifecycleOwner and binding, it can only run while the view exists.
     */
    override fun hideKeyboard() {
        binding.editStreetAddressOne.onTextChanged(viewLifecycleOwner) { text ->
            presenter.setAddressLineOne(text)
        }
        binding.editStreetAddressOne.setOnFocusChange { hasFocus, text ->
            presenter.setAddressLineOneChecked(hasFocus, text)
        }
        binding.editStreetAddressOne.disableSelectionActionMode()

        binding.editStreetAddressTwo.onTextChanged(viewLifecycleOwner) { text ->
            presenter.setAddressLineTwo(text)
        }
        binding.editStreetAddressTwo.disableSelectionActionMode()

        binding.editCity.onTextChanged(viewLifecycleOwner) { text ->
            presenter.setCity(text)
        }
        binding.editCity.setOnFocusChange { hasFocus, text ->
            presenter.setCityChecked(hasFocus, text)
        }
        // Pressing Next on the city field opens the state dropdown and returns true to consume the
        // action; any other action returns false and keeps the default handling.
        binding.editCity.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.spinnerState.performClick()
                    true
                }
                else -> false
            }
        }
        binding.editCity.disableSelectionActionMode()

        // The territory is reported only when the dropdown closes; the safe cast sends null
        // whenever the selected item is not a UnitedStatesTerritory.
        binding.spinnerState.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
            override fun onOpened(spinner: Spinner) {
            }

            override fun onClosed(spinner: Spinner) {
                presenter.setTerritory(spinner.selectedItem as? UnitedStatesTerritory)
            }
        })

        binding.editZipCode.onTextChanged(viewLifecycleOwner) { text ->
            presenter.setZipCode(text)
        }
        binding.editZipCode.setOnFocusChange { hasFocus, text ->
            presenter.setZipCodeChecked(hasFocus, text)
        }
        binding.editZipCode.disableSelectionActionMode()

        binding.editStandardPhoneNumber.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
            override fun onPhoneNumberChanged(phoneNumber: String) {
                presenter.setPhoneNumber(phoneNumber)
            }

            override fun onPhoneNumberChangedWithFlag(
                hasFocus: Boolean,
                phoneNumber: String,
            ) {
                presenter.setPhoneNumberChecked(hasFocus, phoneNumber)
            }
        }
        binding.editStandardPhoneNumber.disableSelectionActionMode()

        binding.spinnerStandardPhoneType.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
            override fun onOpened(spinner: Spinner) {
            }

            // Position 0 is the adapter's "select" header and maps to a null phone type. Any other
            // entry is turned from its display text back into a phone type. Nothing is sent while
            // the fragment has no activity.
            override fun onClosed(spinner: Spinner) {
                activity?.let {
                    val phoneTypePosition = spinner.selectedItemPosition
                    presenter.setPhoneType(
                        if (phoneTypePosition == 0) null else phoneTypeFromDisplayName(it, spinner.selectedItem.toString()),
                    )
                }
            }
        })

        // The start-date field calls presenter.saveAddress through onDateEndClicked, the end-date
        // field calls presenter.showStartDate through onStateClicked, and the save button hides
        // the keyboard before presenter.submit.
        binding.editStandardDateStart.setOnClickListener { onDateEndClicked(it) }
        binding.editStandardDateStart.disableSelectionActionMode()

        binding.editStandardDateEnd.setOnClickListener { onStateClicked(it) }
        binding.editStandardDateEnd.disableSelectionActionMode()

        binding.buttonStandardSave.setOnClickListener { onDateStartClicked(it) }
    }

    /**
     * The presenter passes untyped lists: the first is cast to territories and the second to
     * phone-type display strings. Because of type erasure these casts are unchecked, so a wrong
     * element type only fails later, when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showAddressLists(
        globalAddresses: List<*>,
        customAddresses: List<*>,
    ) {
        val stateList = globalAddresses as List<UnitedStatesTerritory>
        val phoneTypeList = customAddresses as List<String>
        activity?.let { activity ->
            val selectPrompt = getString(R.string.dose_reminders_create_select)
            // The header string sits at position 0 ahead of the items, and both the dropdown rows
            // and the closed view show the territory's displayName.
            statesAdapter = HeaderSpinnerAdapter(
                activity,
                items = stateList,
                header = selectPrompt,
                dropDownText = ::territoryDisplayName,
            ) { territory ->
                phoneTypeDisplayName(territory)
            }
        }
        statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val stateBinding = binding
        stateBinding.spinnerState.adapter = statesAdapter
        stateBinding.spinnerState.setSelection(0)
        // The selection is reset to the header first, and the item-selected listener is attached
        // in a posted runnable. This keeps the initial programmatic selection from moving focus to
        // the zip field.
        stateBinding.spinnerState.post { stateBinding.bindStateSpinner() }

        activity?.let { activity ->
            val selectPrompt = getString(R.string.dose_reminders_create_select)
            standardPhoneTypeAdapter = HeaderSpinnerAdapter(
                activity,
                items = phoneTypeList,
                header = selectPrompt,
            )
        }
        standardPhoneTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val phoneTypeBinding = binding
        phoneTypeBinding.spinnerStandardPhoneType.adapter = standardPhoneTypeAdapter
        phoneTypeBinding.spinnerStandardPhoneType.setSelection(0)
        // Same ordering as the state spinner: the header is selected first, and the focus-moving
        // listener is added only after the post.
        phoneTypeBinding.spinnerStandardPhoneType.post { phoneTypeBinding.bindPhoneTypeSpinner() }
    }

    /**
     * Converts the stored state abbreviation to a territory, then uses its adapter position for
     * the selection.
     */
    fun selectStateForAddress(address: Address) {
        binding.spinnerState.setSelection(
            statesAdapter.getPosition(UnitedStatesTerritory.getTerritoryFromAbbreviation(address.state)),
        )
    }

    private fun territoryDisplayName(territory: UnitedStatesTerritory): String {
        return territory.displayName
    }

    fun selectPhoneTypeForAddress(address: Address) {
        // Set user address phone type
        // or default if address is empty
        // (new address)
        val phoneType = address.phoneType
        // The adapter holds display strings, so the phone type is converted to its localized text
        // before the position lookup. When the activity is gone, the selection is left unchanged.
        phoneType?.let {
            activity?.let { activity ->
                binding.spinnerStandardPhoneType.setSelection(
                    standardPhoneTypeAdapter.getPosition(
                        phoneTypeText(activity, phoneType),
                    ),
                )
            }
        } ?: binding.spinnerStandardPhoneType.setSelection(0)
    }

    private fun phoneTypeDisplayName(territory: UnitedStatesTerritory): String {
        return territory.displayName
    }

    /**
     * After binding, any later state selection moves focus to the zip code field, giving the order
     * city, state, zip.
     */
    private fun UpdateStandardAddressFragmentBinding.bindStateSpinner() {
        spinnerState.setTrackedItemSelectedListener { _, _, _, _ ->
            editZipCode.requestFocus()
        }
    }

    /**
     * Any later phone-type selection moves focus to the phone number field.
     */
    private fun UpdateStandardAddressFragmentBinding.bindPhoneTypeSpinner() {
        spinnerStandardPhoneType.setTrackedItemSelectedListener { _, _, _, _ ->
            editStandardPhoneNumber.requestFocus()
        }
    }

    /**
     * Restores the phone-type underline to the theme's normal underline color and hides its error
     * text; hideWarning is its counterpart.
     */
    override fun hideConfirm() {
        activity?.let { activity ->
            binding.underlineStandardPhoneType.setBackgroundColor(
                activity.getThemeAttrData(R.attr.underline),
            )
            binding.textStandardPhoneTypeError.visibility = View.GONE
        }
    }

    /**
     * Marks the phone-type field as invalid by tinting the underline and error text with the
     * theme's fillError color. The message is loaded through textStateError's context, which gives
     * the same app resources.
     */
    override fun hideWarning() {
        activity?.let { activity ->
            binding.underlineStandardPhoneType.setBackgroundColor(
                activity.getThemeAttrData(R.attr.fillError),
            )
            binding.textStandardPhoneTypeError.visibility = View.VISIBLE
            binding.textStandardPhoneTypeError.setTextColor(
                activity.getThemeAttrData(R.attr.fillError),
            )
            binding.textStandardPhoneTypeError.text = binding.textStateError.context.resources.getString(
                R.string.update_address_phone_type_error,
            )
        }
    }

    /**
     * Copies every field of the address into the form. The spinners are set through the two select
     * helpers, and both dates are formatted with dateFormatter.
     */
    override fun showAddressChoice(
        address: Address,
        inEditMode: Boolean,
    ) {
        binding.editStreetAddressOne.setText(address.addressLine1)
        binding.editStreetAddressTwo.setText(address.addressLine2)
        binding.editCity.setText(address.city)
        selectStateForAddress(address)
        selectPhoneTypeForAddress(address)
        binding.editZipCode.setText(address.zip)
        binding.editStandardPhoneNumber.phoneNumber = address.phoneNumber
        binding.editStandardDateStart.setText(dateFormatter.format(address.temporaryAddressStartDate))
        binding.editStandardDateEnd.setText(dateFormatter.format(address.temporaryAddressEndDate))
    }

    /**
     * Shows the phone number error; clearSelection clears it.
     */
    override fun showMessage() {
        binding.layoutStandardPhoneNumber.setErrorFromResource(
            R.string.update_address_phone_number_error,
        )
    }

    /**
     * Shows the zip code error; hideSaveButton clears it.
     */
    override fun showRetry() {
        binding.layoutZipCode.setErrorFromResource(
            R.string.update_address_zip_error,
        )
    }

    override fun refresh() {
        binding.textStandardDisclaimer.text = temporaryDisclaimer
    }

    /**
     * With no destination argument (-1), this performs a single back navigation; otherwise it pops
     * the back stack to the given destination ID.
     */
    override fun onRetry() {
        val destination = navigateBackDestination
        if (destination == -1) {
            navigator.navigateBack()
        } else {
            navigator.popBackStackTo(destination)
        }
    }

    /**
     * Builds the disclaimer with the styled substring set in bold inside the full text, and falls
     * back to an empty string while detached.
     */
    private val temporaryDisclaimer: CharSequence
        get() = activity?.let { activity ->
            BoldTextFormatter.format(
                getActivity(),
                activity.resources.getString(R.string.update_address_temporary_disclaimer),
                activity.resources.getString(R.string.update_address_temporary_disclaimer_styled),
            )
        } ?: ""

    /**
     * Hides the temporary-address group; showSuccess makes it visible again.
     */
    override fun showEmpty() {
        binding.groupStandardTemporary.visibility = View.GONE
    }

    /**
     * Shows the city error; hideCalendar clears it.
     */
    override fun hideEmpty() {
        binding.layoutCity.setErrorFromResource(R.string.update_address_city_error)
    }

    /**
     * Clears the end-date error and puts the calendar icon back in the end (right) drawable slot
     * of the field's EditText.
     */
    override fun hideEditor() {
        binding.layoutStandardEndDate.clearError()
        binding.layoutStandardEndDate.editText?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.icon_native_event,
            0,
        )
    }

    /**
     * Shows the end-date error; hideEditor clears it.
     */
    override fun showSaveButton() {
        binding.layoutStandardEndDate.setErrorFromResource(
            R.string.update_address_date_to_error,
        )
    }

    /**
     * Shows the discard-changes dialog on the parent fragment manager, passing 1 as its argument.
     */
    override fun showProgress() {
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 1)
    }

    /**
     * Shows the street address error; showEditor clears it.
     */
    override fun hideProgress() {
        binding.layoutStreetAddressOne.setErrorFromResource(
            R.string.update_address_street_address_error,
        )
    }

    override fun hideLoading() {
        dialogManager.dismissAllDialogs()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showEditor() {
        binding.layoutStreetAddressOne.clearError()
    }

    override fun hideSaveButton() {
        binding.layoutZipCode.clearError()
    }

    /**
     * Builds a yes/no confirmation that cannot be cancelled and is tagged TEMPORARY_DIALOG_ID, so
     * its Yes button reaches onPositiveClick. It is not shown while the fragment has no activity.
     */
    override fun hideRetry() {
        activity?.let { activity ->
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.update_address_delete_dialog_title)
                .setMessage(R.string.update_address_delete_dialog_message)
                .setPositiveButton(R.string.common_yes)
                .setNegativeButton(R.string.common_no)
                .setDialogId(TEMPORARY_DIALOG_ID)
                .setCancellable(false)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        }
    }

    override fun showError() {
        dialogManager.showErrorDialog()
    }

    /**
     * Routes Yes by dialog ID: ID 1 leaves the screen through showKeyboard, and ID 2 asks the
     * presenter to show the temporary dates. Any other ID is ignored.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            DESIGNATION_ERROR_DIALOG_ID -> showKeyboard()
            TEMPORARY_DIALOG_ID -> {
                presenter.showTemporaryDates()
            }
        }
    }

    /**
     * Registers PopToAddressListCallback on the manager that will resume the previous screen, then
     * navigates back. Inside a parent that is not a NavHostFragment, it uses the parent's own
     * parent manager; otherwise it uses this fragment's parent manager. Navigation happens even
     * when the fragment is not added.
     */
    override fun showKeyboard() {
        if (isAdded) {
            val fragmentManager = if (parentFragment !is NavHostFragment) {
                parentFragment?.parentFragmentManager
            } else {
                null
            } ?: parentFragmentManager
            fragmentManager.registerFragmentLifecycleCallbacks(PopToAddressListCallback(), true)
        }
        navigator.navigateBack()
    }

    /**
     * Marks the state field as invalid using the same fillError styling as the phone-type warning;
     * showCalendar undoes it.
     */
    override fun showWarning() {
        activity?.let { activity ->
            binding.underlineState.setBackgroundColor(
                activity.getThemeAttrData(R.attr.fillError),
            )
            binding.textStateError.visibility = View.VISIBLE
            binding.textStateError.setTextColor(
                activity.getThemeAttrData(R.attr.fillError),
            )
            binding.textStateError.text = binding.textStateError.context.resources.getString(
                R.string.update_address_state_error,
            )
        }
    }

    override fun showPrimaryAddress(initialAddress: Address) {
        // For a temporary address that already has data, the app bar navigation icon becomes a
        // delete icon with its accessibility label, and the menu listener triggers
        // presenter.onTemporaryClick. Every other address just animates the app bar in.
        if (initialAddress.addressType == Address.AddressType.TEMPORARY && initialAddress.isPopulated) {
            appBarPresenter.setNavigationContentDescription(
                resId = R.drawable.icon_native_delete,
                contentDescription = getString(R.string.update_address_delete_temporary_address_accessibility_label),
            )
            appBarPresenter.setMenuListener { onSaveClicked() }
        } else {
            appBarPresenter
                .animateIn()
        }
    }

    override fun showSuccess() {
        binding.groupStandardTemporary.visibility = View.VISIBLE
    }

    /**
     * Passes the user's address and the verification error code to the dialog manager.
     */
    override fun showAddressIndex(
        userAddress: Address,
        errorCode: Int,
    ) {
        dialogManager.showAddressVerificationError(userAddress, errorCode)
    }

    /**
     * Offers the standardized address next to the user's own, tagged
     * ADDRESS_SUGGESTION_ERROR_DIALOG_ID.
     */
    override fun showSuggestion(
        suggestedAddress: StandardAddress,
        userAddress: Address,
    ) {
        dialogManager.showSuggestionDialog(suggestedAddress, userAddress, ADDRESS_SUGGESTION_ERROR_DIALOG_ID)
    }

    override fun showNetworkErrorDialog() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showEndDate(date: LocalDate) {
        binding.editStandardDateEnd.setText(dateFormatter.format(date))
    }

    override fun showStartDate(date: LocalDate) {
        binding.editStandardDateStart.setText(dateFormatter.format(date))
    }

    override fun clearSelection() {
        binding.layoutStandardPhoneNumber.clearError()
    }

    /**
     * Hands control straight back to the presenter so it can decide which phone error to show.
     */
    override fun showConfirm() {
        presenter.showPhoneError()
    }

    override fun showCalendar() {
        activity?.let { activity ->
            binding.underlineState.setBackgroundColor(
                activity.getThemeAttrData(R.attr.underline),
            )
            binding.textStateError.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the check until the view's pending work has run; when there is no view,
        // nothing is posted.
        view?.post {
            presenter.showDesignationError()
        }
    }

    private fun onSaveClicked() {
        presenter.onTemporaryClick()
    }

    override fun hideCalendar() {
        binding.layoutCity.clearError()
    }

    /**
     * The view argument is unused; all four click helpers forward to the presenter.
     */
    private fun onStateClicked(view: View) {
        presenter.showStartDate()
    }

    private fun onDateEndClicked(view: View) {
        presenter.saveAddress()
    }

    private fun onDateStartClicked(view: View) {
        hideSoftKeyboard()
        presenter.submit()
    }

    /**
     * Unlike showKeyboard, this only registers the callback and does not navigate; the address is
     * delivered once some fragment in that manager resumes.
     */
    override fun showSelectedAddress(address: Address) {
        navigateToAddressList(address)
    }

    override fun onAddressSelected(selectedAddress: Address) {
        presenter.onAddressLoaded(selectedAddress)
    }

    private fun navigateToAddressList(address: Address) {
        if (isAdded) {
            // Uses the same fragment-manager choice as showKeyboard, so the callback watches the
            // manager where the address list resumes.
            val fragmentManager = if (parentFragment !is NavHostFragment) {
                parentFragment?.parentFragmentManager
            } else {
                null
            } ?: parentFragmentManager
            fragmentManager.registerFragmentLifecycleCallbacks(ReturnAddressCallback(address), true)
        }
    }

    /**
     * The picker is bounded from the given start date to today, and the chosen day is stored as
     * the temporary start date.
     */
    override fun showDeliveryDate(startDate: LocalDate) {
        dialogManager.showDatePicker(
            title = getString(R.string.update_address_date_from_label),
            startDate = startDate,
            endDate = LocalDate.now(),
        ) { selectedDate ->
            presenter.setTemporaryStartDate(selectedDate)
        }
    }

    override fun showDateRange(
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        // The end date may be at most two weeks after the start date
        val maxDate = startDate.plusDays(14L)
        dialogManager.showDatePicker(
            title = getString(R.string.update_address_date_from_label),
            startDate = startDate,
            endDate = maxDate,
        ) { selectedDate ->
            presenter.setTemporaryEndDate(selectedDate)
        }
    }

    /**
     * Shows the address error dialog with the user's address and error code.
     */
    override fun showAddressAt(
        userAddress: Address,
        errorCode: Int,
    ) {
        dialogManager.showAddressErrorDialog(userAddress, errorCode)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any injected field is read below.
        getActivityPresenter()?.injectUpdateStandardAddressFragment(this)
        super.onAttach(context)
        // Both caches are scoped to this fragment, and the interactor created next receives them.
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")
        standardAddressCache = fragmentScopedCacheManager.getCache(this, "KEY_UPDATE_ADDRESS_STANDARD_ADDRESS_CACHE")
        presenter = VerifyAddressPresenter()
        presenter.interactor =
            ShippingAddressEditor(
                sharedPreferencesManager = sharedPreferencesManager,
                stateRepository = stateRepository,
                phoneTypeRepository = phoneTypeRepository,
                prescriptionRepository = prescriptionRepository,
                addressRepository = addressRepository,
                addressCache = standardAddressCache,
                addressListCache = addressListCache,
                updateCartItemUseCase = updateCartItemUseCase,
                cartRepository = cartRepository,
                profileRepository = profileRepository,
            )
        // Back presses are handed to presenter.deleteAddress instead of leaving the screen
        // directly.
        navigator.registerOnBackPressedCallback(this) { presenter.deleteAddress() }
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from calling view methods on a
        // binding that is being destroyed.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached on every start, including a return from the back stack, and
        // stays attached until the view is destroyed.
        presenter.attach(this)
    }

    /**
     * One-shot delivery of an edited address. The first resumed event, which can also come from a
     * child fragment because registration is recursive, unregisters it. It then takes the newest
     * fragment in that manager that is not a loading dialog. If that fragment is an
     * UpdateAddressListener it receives the address; otherwise its newest matching child does. If
     * no match is found, nothing is delivered.
     */
    class ReturnAddressCallback(private val address: Address) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(
            fm: FragmentManager,
            f: Fragment,
        ) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            val listener = fm.fragments.reversed()
                .filter { it != this as Any && it !is LoadingDialogFragment }
                .firstOrNull() ?: return
            if (listener is UpdateAddressFragment.UpdateAddressListener) {
                listener.onAddressUpdated(address)
            } else {
                listener.childFragmentManager.fragments.reversed()
                    .firstOrNull {
                        it is UpdateAddressFragment.UpdateAddressListener &&
                            it !is LoadingDialogFragment &&
                            it != this as Any
                    }
                    ?.let { (it as UpdateAddressFragment.UpdateAddressListener).onAddressUpdated(address) }
            }
        }
    }

    /**
     * Works like ReturnAddressCallback, but tells the resumed listener to dismiss instead of
     * passing an address.
     */
    class PopToAddressListCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(
            fm: FragmentManager,
            f: Fragment,
        ) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            val listener = fm.fragments.reversed()
                .filter { it != this as Any && it !is LoadingDialogFragment }
                .firstOrNull() ?: return
            if (listener is UpdateAddressFragment.UpdateAddressListener) {
                listener.onDismiss()
            } else {
                listener.childFragmentManager.fragments.reversed()
                    .firstOrNull {
                        it is UpdateAddressFragment.UpdateAddressListener &&
                            it !is LoadingDialogFragment &&
                            it != this as Any
                    }
                    ?.let { (it as UpdateAddressFragment.UpdateAddressListener).onDismiss() }
            }
        }
    }

    companion object {
        /**
         * Both DESIGNATION_ERROR_DIALOG_ID and ADDRESS_SUGGESTION_ERROR_DIALOG_ID equal 1, so a
         * Yes press from either dialog takes the same branch in onPositiveClick.
         */
        private const val DESIGNATION_ERROR_DIALOG_ID = 1

        private const val TEMPORARY_DIALOG_ID = 2

        private const val ADDRESS_SUGGESTION_ERROR_DIALOG_ID = 1

        /**
         * Stores the back-navigation destination under the key read by navigateBackDestination;
         * pass -1 for a plain back navigation.
         */
        fun newInstance(navigateBackToDestination: Int) = UpdateStandardAddressFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_NAVIGATE_BACK_TO_DESTINATION", navigateBackToDestination)
            }
        }
    }
}
