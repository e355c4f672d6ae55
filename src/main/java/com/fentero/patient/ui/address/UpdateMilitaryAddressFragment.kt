/*
 * Edits a military-style address (PSC or unit and box number, MPO designation and number, phone
 * number and type, and temporary start and end dates). The fragment implements DeliveryDateView so
 * that an AddressEditPresenter can drive the screen. That presenter is built in onAttach with an
 * AddressInteractorImpl over the injected stores and two fragment-scoped caches. Input flows from
 * the listeners wired in hideKeyboard to presenter callbacks, and the presenter answers through
 * the overridden view methods, which show or hide fields, set or clear errors, and open pickers or
 * dialogs through DialogManager. When the user leaves, a one-shot lifecycle callback is registered
 * before navigating, so the fragment resumed next, or a listener among its children, receives the
 * updated address or a dismiss.
 */
package com.fentero.patient.ui.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.order.Address
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.UpdateMilitaryAddressBinding as UpdateMilitaryAddressFragmentBinding
import com.fentero.patient.ui.custom.TextInputPhoneNumber
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.BoldTextFormatter
import app.navigation3.ViewBindingDelegateFactory
import dagger.Lazy
import kotlin.properties.ReadWriteProperty as ViewBindingProperty
import app.ui.clearError
import app.ui.disableSelectionActionMode
import app.ui.hideKeyboard as hideSoftKeyboard
import app.ui.setErrorFromResource
import app.ui.setOnFocusChange
import app.ui.setOnTextChangedInLifecycle
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.logging.Logger
import app.navigation4.Navigator2
import app.prescription2.PrescriptionManager
import ui.address.AddressEditPresenter
import ui.address.AddressInteractorImpl
import ui.address.BaseAddressPresenter
import ui.address.DeliveryDateView
import app.profile2.ProfileRepository
import app.address.data.AddressStore
import app.address.data.RegionListProvider
import app.address.data.StateListProvider
import ui.spinner.HeaderSpinnerAdapter
import app.ui.util.FragmentHelper
import app.ui.util.phoneTypeFromDisplayName
import app.ui.util.phoneTypeText
import app.ui.text.getThemeAttrData

/**
 * Military affiliated update address management
 */
class UpdateMilitaryAddressFragment : Fragment(), DeliveryDateView, AlertDialogFragment.AlertDialogListener {
    /**
     * The public lateinit dependencies are filled by the inject call in onAttach. Reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var prescriptionRepository: PrescriptionManager
    lateinit var mpoDesignationRepository: StateListProvider
    lateinit var addressRepository: AddressStore
    lateinit var profileRepository: ProfileRepository
    lateinit var phoneTypeRepository: RegionListProvider
    /**
     * Formats dates as a two-digit month, a two-digit day and a four-digit year separated by
     * slashes. Locale.US keeps the output independent of the device locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    /**
     * Both spinner adapters are created in showAddressLists, so selectMpoDesignation and
     * selectPhoneType must not run before it.
     */
    private lateinit var militaryPhoneTypeAdapter: HeaderSpinnerAdapter<Any?>
    private lateinit var mpoDesignationAdapter: HeaderSpinnerAdapter<Any?>
    /**
     * Both caches are looked up by fixed keys scoped to this fragment in onAttach and are then
     * handed to the interactor.
     */
    private lateinit var addressListCache: Cache<Any>
    private lateinit var militaryAddressCache: Cache<Any>
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    private val bindingDelegate: ViewBindingProperty<UpdateMilitaryAddressFragment, UpdateMilitaryAddressFragmentBinding> =
        ViewBindingDelegateFactory.create()
    /**
     * Assigned in onCreateView. Every view method below reads it, so those methods are only valid
     * while a view exists.
     */
    private var binding by bindingDelegate
    lateinit var presenter: BaseAddressPresenter
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: Navigator2
    lateinit var dialogManager: DialogManager

    /**
     * Resolves the dagger Lazy on each access. Lazy.get creates the presenter once and returns the
     * same instance afterwards.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs first because the cache and interactor setup below reads the injected
        // fields.
        FragmentHelper.getActivityPresenter(this)?.injectUpdateMilitaryAddressFragment(this)
        super.onAttach(context)
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")
        militaryAddressCache = fragmentScopedCacheManager.getCache(this, "KEY_UPDATE_ADDRESS_MILITARY_ADDRESS_CACHE")
        // A new presenter and interactor are made on every attach, so neither outlives this
        // fragment instance.
        presenter = AddressEditPresenter()
        presenter.interactor =
            AddressInteractorImpl(
                phoneTypeRepository,
                mpoDesignationRepository,
                prescriptionRepository,
                addressRepository,
                militaryAddressCache,
                addressListCache,
                profileRepository
            )
        // Overrides the back gesture: instead of popping directly, the presenter's
        // onAddressSelectionClicked decides what happens.
        navigator.registerOnBackPressedCallback(
            this
        ) { presenter.onAddressSelectionClicked() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = UpdateMilitaryAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches here, while attach happens on every onStart, so the presenter stays attached across
     * stop/start until the view is destroyed.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Posting queues the load behind the current main-thread work. By then onStart has
        // attached the presenter and the view is laid out, so the presenter's callbacks can touch
        // the binding.
        view?.post { presenter.onLoadRequested() }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    /**
     * Only ids 3 and 4 are acted on. Id 3 comes from the dialog opened in showProgress and id 4
     * from the one built in hideRetry; any other id is ignored.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            3 ->
                showKeyboard()

            4 ->
                presenter.checkAddressChanged()
        }
    }

    /**
     * Both adapters use the same header string at position 0. Selection 0 therefore means nothing
     * is chosen, which the spinner listeners and select methods rely on.
     */
    override fun showAddressLists(phoneTypeList: List<Any?>, militaryAddressTypeList: List<Any?>) {
        val a = activity ?: return

        val defaultHeader = getString(R.string.dose_reminders_create_select)
        mpoDesignationAdapter = HeaderSpinnerAdapter(a, militaryAddressTypeList, defaultHeader)
        binding.spinnerMpoDesignation.adapter = mpoDesignationAdapter
        binding.spinnerMpoDesignation.setSelection(0)

        // The activity was already checked non-null above, so this block always runs and the
        // adapter is set before the next line reads it.
        activity?.let {
            militaryPhoneTypeAdapter = HeaderSpinnerAdapter(
                it,
                phoneTypeList,
                getString(R.string.dose_reminders_create_select)
            )
        }
        binding.spinnerMilitaryPhoneType.adapter = militaryPhoneTypeAdapter
    }

    /**
     * Fills every field from the address. The spinner selections need the adapters from
     * showAddressLists to exist already.
     */
    override fun showAddressChoice(address: Address, inEditMode: Boolean) {
        with(binding) {
            selectMpoDesignation(address)
            editPscOrBoxNumber.setText(address.pscOrUnitAndBoxNumber)
            editMpoDesignationNumber.setText(address.mpoDesignationNumber)
            editMilitaryPhoneNumber.phoneNumber = address.phoneNumber
            selectPhoneType(address)
            editMilitaryDateStart.setText(dateFormatter.format(address.temporaryAddressStartDate))
            editMilitaryDateEnd.setText(dateFormatter.format(address.temporaryAddressEndDate))
        }
    }

    /**
     * The presenter hands back the chosen address, and returnAddress delivers it to the previous
     * screen.
     */
    override fun showSelectedAddress(address: Address) {
        returnAddress(address)
    }

    /**
     * Opens the start-date picker with today as the earliest allowed date and sends the pick to
     * onStartDateChanged.
     */
    override fun showDeliveryDate(startDate: LocalDate) {
        dialogManager.showDatePicker(
            title = getString(R.string.update_address_date_from_label),
            currentDate = startDate,
            startDate = LocalDate.now()
        ) { selectedDate -> presenter.onStartDateChanged(selectedDate) }
    }

    /**
     * The end picker's earliest allowed date is 14 days after the start; for example, a start on
     * day 1 of a month allows day 15 or later. The pick goes to onEndDateChanged.
     */
    override fun showDateRange(
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        dialogManager.showDatePicker(
            title = getString(R.string.update_address_date_to_label),
            currentDate = endDate,
            startDate = startDate.plusDays(14)
        ) { selectedDate -> presenter.onEndDateChanged(selectedDate) }
    }

    /**
     * This hides the detail fields. setSaveEnabled shows them again, except textMilitaryPhoneTypeError,
     * which only hideEditor makes visible.
     */
    override fun clearSelection() {
        with(binding) {
            dividerMilitaryAddress.visibility = View.GONE
            textPscOrBoxNumberLabel.visibility = View.GONE
            editPscOrBoxNumber.visibility = View.GONE
            textMpoDesignationNumberLabel.visibility = View.GONE
            editMpoDesignationNumber.visibility = View.GONE
            textMilitaryPhoneNumberLabel.visibility = View.GONE
            layoutMilitaryPhoneNumber.visibility = View.GONE
            textMilitaryPhoneTypeLabel.visibility = View.GONE
            spinnerMilitaryPhoneType.visibility = View.GONE
            underlineMilitaryPhoneType.visibility = View.GONE
            textMilitaryPhoneTypeError.visibility = View.GONE
            dividerMilitaryAddress2.visibility = View.GONE
            textMilitaryDisclaimer.visibility = View.GONE
            buttonMilitarySave.visibility = View.GONE
        }
    }

    /**
     * Sets the error on the MPO designation number field; showEmpty clears it.
     */
    override fun showWarning() {
        binding.layoutMpoDesignationNumber.setErrorFromResource(R.string.update_address_mpo_designation_number_error)
    }

    /**
     * Sets the end-date error on layoutMilitaryEndDate; hideEmpty clears it again.
     */
    override fun hideWarning() {
        with(binding) {
            layoutMilitaryEndDate.setErrorFromResource(R.string.update_address_date_to_error)
        }
    }

    /**
     * Marks the MPO designation spinner as invalid by tinting its underline with the fillError
     * theme attribute and showing the error text. showEditor reverses both. Nothing happens while
     * detached.
     */
    override fun showRetry() {
        with(binding) {
            activity?.let {
                underlineMilitaryMpoDesignation.setBackgroundColor(
                    it.getThemeAttrData(R.attr.fillError)
                )
                textMilitaryMpoDesignationError.visibility = View.VISIBLE
                textMilitaryMpoDesignationError.setTextColor(it.getThemeAttrData(R.attr.fillError))
                textMilitaryMpoDesignationError.setText(R.string.update_address_mpo_designation_error)
            }
        }
    }

    /**
     * Asks a yes/no question with dialog id 4, which cannot be cancelled, so the user must answer.
     * A positive answer reaches onPositiveClick and calls presenter.checkAddressChanged.
     */
    override fun hideRetry() {
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.update_address_delete_dialog_title)
                .setMessage(R.string.update_address_delete_dialog_message)
                .setPositiveButton(R.string.common_yes)
                .setNegativeButton(R.string.common_no)
                .setDialogId(4)
                .setCancellable(false)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.error("Null activity upon showAlertDialog.")
        }
    }

    /**
     * Restores the normal underline colour and hides the designation error shown by showRetry.
     */
    override fun showEditor() {
        with(binding) {
            activity?.let {
                underlineMilitaryMpoDesignation.setBackgroundColor(
                    it.getThemeAttrData(R.attr.underline)
                )
                textMilitaryMpoDesignationError.visibility = View.GONE
            }
        }
    }

    /**
     * Same pattern as showRetry, but for the phone type spinner; hideCalendar reverses it.
     */
    override fun hideEditor() {
        with(binding) {
            activity?.let {
                underlineMilitaryPhoneType.setBackgroundColor(
                    it.getThemeAttrData(R.attr.fillError)
                )
                textMilitaryPhoneTypeError.visibility = View.VISIBLE
                textMilitaryPhoneTypeError.setTextColor(it.getThemeAttrData(R.attr.fillError))
                textMilitaryPhoneTypeError.text =
                    textMilitaryPhoneTypeError.context.resources.getString(R.string.update_address_phone_type_error)
            }
        }
    }

    override fun hideCalendar() {
        with(binding) {
            activity?.let {
                underlineMilitaryPhoneType.setBackgroundColor(
                    it.getThemeAttrData(R.attr.underline)
                )
                textMilitaryPhoneTypeError.visibility = View.GONE
            }
        }
    }

    /**
     * showSaveButton and showConfirm toggle the group of temporary-address views.
     */
    override fun showSaveButton() {
        binding.groupMilitaryTemporary.visibility = View.VISIBLE
    }

    /**
     * hideSaveButton sets, and showCalendar clears, the PSC or box number error.
     */
    override fun hideSaveButton() {
        binding.layoutPscOrBoxNumber.setErrorFromResource(R.string.update_address_psc_or_unit_and_box_number_error)
    }

    override fun showCalendar() {
        binding.layoutPscOrBoxNumber.clearError()
    }

    /**
     * The temporaryAddress flag is not read; every detail view except the phone type error is made
     * visible.
     */
    override fun setSaveEnabled(temporaryAddress: Boolean) {
        with(binding) {
            dividerMilitaryAddress.visibility = View.VISIBLE
            textPscOrBoxNumberLabel.visibility = View.VISIBLE
            editPscOrBoxNumber.visibility = View.VISIBLE
            textMpoDesignationNumberLabel.visibility = View.VISIBLE
            editMpoDesignationNumber.visibility = View.VISIBLE
            textMilitaryPhoneNumberLabel.visibility = View.VISIBLE
            layoutMilitaryPhoneNumber.visibility = View.VISIBLE
            textMilitaryPhoneTypeLabel.visibility = View.VISIBLE
            spinnerMilitaryPhoneType.visibility = View.VISIBLE
            underlineMilitaryPhoneType.visibility = View.VISIBLE
            dividerMilitaryAddress2.visibility = View.VISIBLE
            textMilitaryDisclaimer.visibility = View.VISIBLE
            buttonMilitarySave.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the disclaimer text each time; it is empty while the fragment has no activity.
     */
    override fun refresh() {
        binding.textMilitaryDisclaimer.text = buildTemporaryDisclaimer()
    }

    override fun showConfirm() {
        binding.groupMilitaryTemporary.visibility = View.GONE
    }

    override fun showEmpty() {
        binding.layoutMpoDesignationNumber.clearError()
    }

    /**
     * Clears the end-date error and puts the event icon back as the end drawable; the zeros mean
     * no drawable on the other sides.
     */
    override fun hideEmpty() {
        with(binding) {
            layoutMilitaryEndDate.clearError()
            layoutMilitaryEndDate.editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_native_event, 0)
        }
    }

    override fun showStartDate(date: LocalDate) {
        binding.editMilitaryDateStart.setText(dateFormatter.format(date))
    }

    override fun showEndDate(date: LocalDate) {
        binding.editMilitaryDateEnd.setText(dateFormatter.format(date))
    }

    /**
     * A populated temporary address gets a delete-labelled navigation control whose menu listener
     * calls the presenter. Any other address only animates the app bar in.
     */
    override fun showPrimaryAddress(initialAddress: Address) {
        if (initialAddress.addressType == Address.AddressType.TEMPORARY && initialAddress.isPopulated) {
            appBar.setNavigationContentDescription(
                R.drawable.icon_native_delete,
                getString(R.string.update_address_delete_temporary_address_accessibility_label)
            )
            appBar.setMenuListener {
                presenter.onSuggestionRequested()
            }
        } else {
            appBar.animateIn()
        }
    }

    /**
     * The callback is registered before navigating up, so it sees the next fragment resume.
     * navigateUp runs even when the fragment is not added, but then no callback is registered.
     */
    override fun showKeyboard() {
        if (isAdded) {
            var fm: FragmentManager? = null
            val parent = parentFragment
            // Inside a plain parent fragment, the grandparent-level manager is used so the
            // callback watches the screen being returned to. Under a NavHostFragment, or with no
            // parent, this fragment's own parentFragmentManager is used.
            if (parent !is NavHostFragment && parent != null) {
                fm = parent.parentFragmentManager
            }
            fm = fm ?: parentFragmentManager
            // Recursive registration lets resume events from nested child managers trigger the
            // callback too.
            fm.registerFragmentLifecycleCallbacks(PopToAddressListCallback(), true)
        }
        navigator.navigateUp()
    }

    /**
     * Wires all input listeners to the presenter. Each call replaces any earlier listener of the
     * same kind on these views.
     */
    override fun hideKeyboard() {
        with(binding) {
            spinnerMpoDesignation.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
                override fun onOpened(spinner: Spinner) {
                }

                override fun onClosed(spinner: Spinner) {
                    activity?.let {
                        presenter.onCitySubmitted(
                            if (spinner.selectedItemPosition > 0) spinnerMpoDesignation.selectedItem.toString() else ""
                        )
                    }
                }
            })
            // The text listener is bound to viewLifecycleOwner, the owner of the current view, not
            // the fragment.
            editPscOrBoxNumber.setOnTextChangedInLifecycle(
                viewLifecycleOwner
            ) { text ->
                presenter.onZipCodeSubmitted(text)
            }
            editPscOrBoxNumber.setOnFocusChange(
                function = { hasFocus, text -> presenter.onZipCodeChanged(hasFocus, text) })
            editPscOrBoxNumber.disableSelectionActionMode()

            editMpoDesignationNumber.setOnTextChangedInLifecycle(
                viewLifecycleOwner
            ) { text ->
                presenter.onAddressLineOneSubmitted(text)
            }
            editMpoDesignationNumber.setOnFocusChange(
                function = { hasFocus, text -> presenter.onAddressLineOneChanged(hasFocus, text) }
            )
            editMpoDesignationNumber.disableSelectionActionMode()
            editMilitaryPhoneNumber.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
                override fun onPhoneNumberChanged(phoneNumber: String) {
                    presenter.onPhoneNumberSubmitted(phoneNumber)
                }

                override fun onPhoneNumberChangedWithFlag(isFromUser: Boolean, phoneNumber: String) {
                    presenter.onPhoneNumberChanged(isFromUser, phoneNumber)
                }
            }
            editMilitaryPhoneNumber.disableSelectionActionMode()
            spinnerMilitaryPhoneType.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
                override fun onOpened(spinner: Spinner) {
                }

                override fun onClosed(spinner: Spinner) {
                    activity?.let {
                        presenter.onPhoneTypeChanged(
                            if (spinner.selectedItemPosition != 0) phoneTypeFromDisplayName(
                                it,
                                spinner.selectedItem.toString()
                            ) else null
                        )
                    }
                }
            })
            editMilitaryDateStart.setOnClickListener { presenter.showEndDatePicker() }
            editMilitaryDateStart.disableSelectionActionMode()

            editMilitaryDateEnd.setOnClickListener { presenter.submitAddress() }
            editMilitaryDateEnd.disableSelectionActionMode()

            // The save button hides the soft keyboard before calling
            // presenter.showStartDatePicker.
            buttonMilitarySave.setOnClickListener {
                // The imported extension (aliased), not the no-argument override in this class.
                hideSoftKeyboard()
                presenter.showStartDatePicker()
            }
        }
    }

    override fun showTitle(selectedDesignation: String) {
        binding.textMpoDesignationNumberLabel.text =
            activity?.getString(R.string.update_address_mpo_designation_number_label, selectedDesignation)

        // Designations starting with "FPO" get the mobile unit label for the PSC or box field;
        // every other value gets the PSC or unit and box label. While detached, both labels become
        // null text.
        if (selectedDesignation.startsWith("FPO")) {
            binding.textPscOrBoxNumberLabel.text = activity?.getString(R.string.update_address_mobile_unit_label)
        } else {
            binding.textPscOrBoxNumberLabel.text =
                activity?.getString(R.string.update_address_psc_or_unit_and_box_number_label)
        }
    }

    /**
     * Passes id 3, so a positive answer reaches onPositiveClick and runs showKeyboard, which pops
     * back to the address list.
     */
    override fun showProgress() {
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 3)
    }

    /**
     * The address edit presenter calls this when no phone type is chosen: shows the phone type error.
     */
    override fun hideProgress() = hideEditor()

    /**
     * Shows the phone number error, as hideLoading does for the address edit presenter.
     */
    override fun showMessage() = hideLoading()

    /**
     * Clears the phone number error that hideLoading and showMessage set.
     */
    override fun showSuccess() {
        binding.layoutMilitaryPhoneNumber.clearError()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        binding.layoutMilitaryPhoneNumber.setErrorFromResource(R.string.update_address_phone_number_error)
    }

    override fun dismissLoadingDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showError() {
        dialogManager.showErrorDialog()
    }

    override fun onRetry() {
        dialogManager.showRetryDialog()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 only results when there is no arguments
     * bundle. newInstance always stores the key.
     */
    private val navigateBackDestination: Int
        @IdRes
        get() {
            val args = arguments
            return args?.getInt("KEY_NAVIGATE_BACK_TO_DESTINATION") ?: -1
        }

    /**
     * Loads the full disclaimer and its accented part and lets BoldTextFormatter combine them. It
     * returns an empty string while no activity is attached.
     */
    private fun buildTemporaryDisclaimer(): CharSequence {
        activity?.let { context ->
            val text = context.resources.getString(R.string.update_address_temporary_disclaimer)
            val accentedText = context.resources.getString(R.string.update_address_temporary_disclaimer_styled)
            return BoldTextFormatter.format(activity, text, accentedText)
        }
        return ""
    }

    /**
     * Registers the callback on the same manager choice as showKeyboard before navigating, so the
     * returned-to screen receives the address. Navigation happens whether or not the fragment is
     * added.
     */
    private fun returnAddress(address: Address) {
        if (isAdded) {
            var fm: FragmentManager? = null
            val parent = parentFragment
            if (parent !is NavHostFragment && parent != null) {
                fm = parent.parentFragmentManager
            }
            fm = fm ?: parentFragmentManager
            fm.registerFragmentLifecycleCallbacks(ReturnAddressCallback(address), true)
        }
        // With -1, only one step up is taken; otherwise the back stack is popped to the
        // destination id given to newInstance.
        if (navigateBackDestination == -1) {
            navigator.navigateUp()
        } else {
            navigator.popBackStackTo(navigateBackDestination)
        }
    }

    /**
     * Selects the MPO designation of the given address in the designation spinner.
     *
     * @param address The Address item.
     */
    fun selectMpoDesignation(address: Address) {
        // A blank designation selects the header.
        if (address.mpoDesignation.isBlank()) {
            binding.spinnerMpoDesignation.setSelection(0)
        } else {
            binding.spinnerMpoDesignation.setSelection(mpoDesignationAdapter.getPosition(address.mpoDesignation))
        }
    }

    /**
     * Selects the phone type of the given address in the phone type spinner.
     *
     * @param address The Address item.
     */
    fun selectPhoneType(address: Address) {
        // Only when both the phone type and an activity exist is the matching display text
        // selected, followed by an immediate return. Any other case falls through to the header.
        address.phoneType?.let { currentType ->
            activity?.let {
                binding.spinnerMilitaryPhoneType.setSelection(
                    militaryPhoneTypeAdapter.getPosition(phoneTypeText(it, currentType))
                )
                return
            }
        }
        binding.spinnerMilitaryPhoneType.setSelection(0)
    }

    /**
     * Fires once on the first fragment resume after registration and unregisters itself before
     * doing anything. It looks at the last fragment that is not a LoadingDialogFragment and calls
     * onDismiss on it if it is an UpdateAddressListener. Otherwise it calls onDismiss on the last
     * such listener among that fragment's children, and does nothing if none is found.
     */
    private class PopToAddressListCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)
            val top = fragmentManager.fragments.findLast { it !is LoadingDialogFragment }
            if (top is UpdateAddressFragment.UpdateAddressListener) {
                top.onDismiss()
            } else {
                top?.childFragmentManager
                    ?.fragments
                    ?.findLast { it is UpdateAddressFragment.UpdateAddressListener && it !is LoadingDialogFragment }
                    ?.let { it as UpdateAddressFragment.UpdateAddressListener }
                    ?.onDismiss()
            }
        }
    }

    /**
     * Same one-shot lookup as PopToAddressListCallback, but it delivers the held address through
     * onAddressUpdated instead of dismissing.
     */
    private class ReturnAddressCallback(val address: Address) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)
            val top = fragmentManager.fragments.findLast { it !is LoadingDialogFragment }
            if (top is UpdateAddressFragment.UpdateAddressListener) {
                top.onAddressUpdated(address)
            } else {
                top?.childFragmentManager
                    ?.fragments
                    ?.findLast { it is UpdateAddressFragment.UpdateAddressListener && it !is LoadingDialogFragment }
                    ?.let { it as UpdateAddressFragment.UpdateAddressListener }
                    ?.onAddressUpdated(address)
            }
        }
    }

    companion object {
        /**
         * Stores the navigate-back destination id in the arguments, which navigateBackDestination
         * reads back when the address is returned.
         */
        fun newInstance(@IdRes navigateBackToDestination: Int): UpdateMilitaryAddressFragment {
            val fragment = UpdateMilitaryAddressFragment()
            val args = Bundle()
            args.putInt("KEY_NAVIGATE_BACK_TO_DESTINATION", navigateBackToDestination)
            fragment.arguments = args
            return fragment
        }
    }
}
