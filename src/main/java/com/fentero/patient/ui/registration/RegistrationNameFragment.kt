/*
 * A registration step that collects first name, last name, date of birth, designated sex at birth
 * and a Tricare switch, acting as a passive view for PersonalInfoPresenter. Widget listeners
 * forward each edit and click to the presenter, and the presenter answers through the
 * PersonalInfoView callbacks, which set errors, fill fields, toggle the action button and
 * navigate. onAttach must inject before the presenter is given a RegistrationDataStore built from
 * the fragment-scoped cache and the edit-mode nav argument. The presenter is attached in onStart
 * and detached in onDestroyView. Back presses and the exit dialog's positive answer are also
 * routed to the presenter.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import ui.spinner.HeaderSpinnerAdapter
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.data.local.registration.getResourceId
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.RegistrationNameBinding as RegistrationNameFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import app.ui.clearError
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.setErrorFromResource
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import java.time.LocalDate
import javax.inject.Inject
import app.registration.RegistrationNameFragmentArgs
import app.registration.PersonalInfoPresenter
import app.registration.PersonalInfoView
import app.registration.RegistrationDataStore
import app.navigation3.DateFormatter

class RegistrationNameFragment : RegistrationFragment(), PersonalInfoView {

    private val navArgs by navArgs<RegistrationNameFragmentArgs>()

    private var binding: RegistrationNameFragmentBinding by viewBinding()
    @Inject
    lateinit var presenter: PersonalInfoPresenter
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    private lateinit var sexAtBirthAdapter: HeaderSpinnerAdapter<DesignatedSexAtBirth>
    override fun showNameError() {
        binding.layoutFirstName.setErrorFromResource(R.string.registration_name_first_name_error)
    }

    override fun showDateError() {
        binding.layoutLastName.setErrorFromResource(R.string.registration_name_last_name_error)
    }

    override fun onAttach(context: Context) {
        // Injection has to run first because the next lines read the lateinit presenter and
        // fragmentScopedCacheManager, and if getActivityPresenter returns null those reads throw
        // UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.let { it.injectRegistrationNameFragment(this) }
        super.onAttach(context)
        // The cache key string is the same one RegistrationOhiFragment uses, and isInEditMode
        // tells the store whether an existing registration is being edited.
        presenter.interactor = RegistrationDataStore(
                fragmentScopedCacheManager.getCache(this, "REGISTRATION_CACHE_KEY"),
                navArgs.isInEditMode
            )
        
        // The callback is registered with this fragment as owner, so the back press is sent to the
        // presenter and not straight to the navigator.
        registrationNavigator.registerOnBackPressedCallback(this) { handleBackPressed() }
    }

    override fun clearErrors() {
        binding.layoutDateOfBirth.clearError()
    }

    override fun showBirthDate(dateOfBirth: LocalDate) {
        // The picked date is not written to the field here. It goes to
        // presenter.onDateOfBirthChanged, and the field is set only when showDatePicker is called.
        // minDate stops the picker at the same calendar day 130 years before today.
        dialogManager.showDatePickerDialog(
            message = getString(R.string.registration_more_about_you_date_of_birth_hint),
            currentSelection = dateOfBirth,
            minDate = LocalDate.now().minusYears(130),
            callback = { selectedDate -> presenter.onDateOfBirthChanged(selectedDate) }
        )
    }

    override fun fillForm(
        firstName: String?,
        lastName: String?,
        birthDate: LocalDate?,
        designatedSexAtBirth: DesignatedSexAtBirth?,
        isTricareMember: Boolean?
    ) {
        // Null arguments leave the date field and spinner untouched. A null name goes to setText,
        // which clears the field, and a null Tricare flag leaves the switch unchecked. Changing
        // the switch state here also fires its listener, which calls presenter.onConsentChanged.
        birthDate?.run { showDatePicker(birthDate); Unit }
        designatedSexAtBirth?.run { setSexAtBirth(designatedSexAtBirth); Unit }

        binding.editFirstName.setText(firstName)
        binding.editLastName.setText(lastName)

        binding.switchTricare.isChecked = isTricareMember ?: false
    }

    override fun showLoading() {
        binding.stepperRegistrationName.show()
    }

    override fun hideLoading() {
        binding.stepperRegistrationName.hide()
    }

    override fun showForm() {
        appBar.setTitle(getString(R.string.registration_name_title))
    }

    override fun submitForm() {
        appBar.setTitle(getString(R.string.registration_edit_your_name_title))
    }

    override fun showDatePicker(dateOfBirth: LocalDate) {
        binding.editDateOfBirth.setText(DateFormatter.formatUsDate(dateOfBirth))
    }

    override fun showIneligible() {
        binding.buttonAction.enable()
    }

    override fun disableActionButton() {
        binding.buttonAction.disable()
    }

    override fun onSkip() {
        binding.layoutDateOfBirth.setErrorFromResource(R.string.registration_more_about_you_date_of_birth_error)
    }

    override fun onNext() {
        binding.layoutFirstName.clearError()
    }

    override fun onCancel() {
        binding.layoutLastName.clearError()
    }

    override fun onBack() {
        dialogManager.showExitRegistrationDialog(
            childFragmentManager,
            REQUEST_ID_CLOSE
        )
    }

    companion object {
        /**
         * The request code passed to the exit-registration dialog in onBack, matched again in
         * onPositiveClick.
         */
        const val REQUEST_ID_CLOSE = 0x1
    }

    override fun setSexAtBirth(designatedSexAtBirth: DesignatedSexAtBirth) {
        // The spinner's first row is the header, so entries start at position 1
        val offset = DesignatedSexAtBirth.entries.indexOf(designatedSexAtBirth) + 1
        // For example, the first enum entry maps to spinner position 1, because position 0 is the
        // header.
        binding.designatedSexDropDown.setSelection(offset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The qualified super call picks RegistrationFragment's onDestroyView. Detaching here
        // pairs with attachView in onStart, so the presenter holds no view once the binding is
        // gone.
        super<RegistrationFragment>.onDestroyView()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonAction.setOnClickListener { submitName() }

        binding.editFirstName.setOnTextChangedInLifecycle(viewLifecycleOwner) { firstName ->
            presenter.onFirstNameChanged(firstName)
        }
        binding.editFirstName.disableSelectionActionMode()
        binding.editLastName.setOnTextChangedInLifecycle(viewLifecycleOwner) {
            presenter.onLastNameChanged(it)
        }
        // The IME Next action closes the keyboard and moves focus to the date field, which accepts
        // no typing.
        binding.editLastName.setOnEditorAction(EditorInfo.IME_ACTION_NEXT) {
            hideKeyboard()
            binding.editDateOfBirth.requestFocus()
        }
        binding.editLastName.disableSelectionActionMode()
        // The second argument is true only outside edit mode.
        setupAppBar(R.string.registration_name_title, !navArgs.isInEditMode)
        binding.layoutDateOfBirth.setOnClickListener { presenter.onDobInfoClicked() }
        // With TYPE_NULL the date field takes no keyboard input, so the date can change only
        // through the picker. A click on either the layout or the field goes to
        // presenter.onDobInfoClicked.
        binding.editDateOfBirth.inputType = InputType.TYPE_NULL
        binding.editDateOfBirth.setOnClickListener { presenter.onDobInfoClicked() }
        binding.switchTricare.setOnCheckedChangeListener { _, isChecked -> presenter.onConsentChanged(isChecked) }
        setupSexAtBirthSpinner()
    }

    private fun submitName() {
        hideKeyboard()
        presenter.onNextClicked()
    }

    private fun handleBackPressed() {
        presenter.onBackClicked()
    }

    private fun setupSexAtBirthSpinner() {
        // The adapter is assigned only while an activity is attached. Otherwise the lateinit read
        // on the following line throws.
        activity?.also {
            sexAtBirthAdapter = HeaderSpinnerAdapter(
                it,
                DesignatedSexAtBirth.entries,
                getString(R.string.dose_reminders_create_select),
                { option -> getString(option.getResourceId()) },
                { option -> getString(option.getResourceId()) }
            )
        }

        sexAtBirthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.designatedSexDropDown.adapter = sexAtBirthAdapter
        // Position 0 shows the header, so nothing is chosen until the user picks.
        binding.designatedSexDropDown.setSelection(0)
        binding.designatedSexDropDown.setSpinnerEventListener(
            object : EventWatcherSpinner.SpinnerEventListener {
                override fun onOpened(spinner: Spinner) {}
                // The selection is read when the dropdown closes, not through an item-selected
                // listener.
                override fun onClosed(spinner: Spinner) {
                    hideKeyboard()
                    // Only a selected item that is a DesignatedSexAtBirth reaches the presenter.
                    // Anything else, including null, is ignored.
                    if (spinner.selectedItem is DesignatedSexAtBirth) {
                        presenter.onSexAtBirthChanged(spinner.selectedItem as DesignatedSexAtBirth)
                    }
                }
            }
        )
    }

    override fun onRetry() {
        binding.buttonAction.setText(R.string.common_next)
    }

    override fun onClose() {
        binding.buttonAction.setText(R.string.common_save)
    }

    override fun onDone() {
        registrationNavigator.navigateToMoreAboutYou()
    }

    override fun closeScreen() {
        registrationNavigator.navigateBack()
    }

    /**
     * Only REQUEST_ID_CLOSE is handled here, sending the presenter's continue action. Every other
     * code falls through to RegistrationFragment.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            REQUEST_ID_CLOSE -> {
                presenter.onContinueClicked()
            }
            else -> super.onPositiveClick(requestCode)
        }
    }

}
