/*
 * Shows an address form (street, city, a state or territory spinner and zip code) inside the
 * registration flow and serves as the AddressFormView that NamePresenterBase drives through the
 * overridden callbacks. In onAttach the fragment injects itself, builds a
 * RegistrationFormInteractor from a fragment-scoped cache and the edit-mode nav argument, and
 * hands it to the presenter. The view is inflated in onCreateView and wired in onViewCreated,
 * which forwards each field's edits to the presenter. The presenter is attached in onStart and
 * detached in onDestroyView, so it only drives the view while the view exists. Back presses, the
 * Go key and the action button all route through the presenter rather than navigating directly.
 */
package com.fentero.patient.ui.registration

import com.fentero.core.data.local.cache.RegistrationCacheData
import delegates.viewBinding
import app.address.data.TerritoryListSource
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.RegistrationMoreAboutYouBinding as RegistrationMoreAboutYouFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.registration.AddressFormView
import app.registration.RegistrationMoreAboutYouFragmentArgs
import app.registration.NamePresenterBase
import app.registration.RegistrationFormInteractor
import app.repository.RegistrationService
import ui.spinner.HeaderSpinnerAdapter

class RegistrationMoreAboutYouFragment : RegistrationFragment(), AddressFormView {

    @Inject
    lateinit var presenter: NamePresenterBase

    private var binding: RegistrationMoreAboutYouFragmentBinding by viewBinding()
    private val navArgs: RegistrationMoreAboutYouFragmentArgs by navArgs()

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var stateRepository: TerritoryListSource

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Assigned in onViewCreated inside activity?.apply, and used there right after. Spinner
     * position 0 is the header text passed to the adapter, so territory positions are shifted by
     * one.
     */
    lateinit var statesAdapter: HeaderSpinnerAdapter<UnitedStatesTerritory>

    /**
     * Shows the same five address views that hideLoading hides.
     */
    override fun clearErrors() {
        binding.layoutStreetAddress.show()
        binding.layoutCity.show()
        binding.spinnerStateLabel.show()
        binding.spinnerStateTerritory.show()
        binding.underlineStateTerritory.show()
    }

    override fun showTerritoryPicker() {
        appBar.setTitle(getString(R.string.registration_edit_more_about_you_title))
    }

    override fun fillAddress(
        streetAddress: String?,
        city: String?,
        state: UnitedStatesTerritory?,
        zipCode: String?,
        isTricareMember: Boolean
    ) {
        binding.editStreetAddress.setText(streetAddress)
        binding.editCity.setText(city)
        // indexOf returns -1 for a null or unknown state, so plus(1) selects position 0, the
        // header. A state at index 2 selects spinner position 3, past the header.
        binding.spinnerStateTerritory.setSelection(UnitedStatesTerritory.entries.indexOf(state).plus(1))
        binding.editZipCode.setText(zipCode)
    }

    override fun hideTerritoryPicker() {
        binding.buttonAction.disable()
    }

    override fun showForm() {
        binding.stepperRegistration.show()
    }

    override fun onRefresh() {
        dialogManager.showErrorDialog()
    }

    override fun showSpinner() {
        // Dialog id 2 is answered in onPositiveClick
        dialogManager.showDiscardChangesDialog(childFragmentManager, 2)
    }

    override fun hideSpinner() {
        binding.buttonAction.enable()
    }

    override fun showError() {
        presenter.onCancel()
    }

    override fun onCancel() {
        dialogManager.showLoadingDialog()
    }

    override fun onDone() {
        binding.stepperRegistration.hide()
    }

    override fun onSkip() {
        dialogManager.showConfirmDialog()
    }

    override fun onBack() {
        registrationNavigator.navigateBack()
    }

    override fun onRetry() {
        registrationNavigator.navigateUp()
    }

    override fun onSubmit() {
        registrationNavigator.navigateToConfirmId()
    }

    override fun hideLoading() {
        with(binding) {
            layoutStreetAddress.hide()
            layoutCity.hide()
            spinnerStateLabel.hide()
            spinnerStateTerritory.hide()
            underlineStateTerritory.hide()
        }
    }

    override fun onClear() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideContent() {
        registrationNavigator.navigateToSetPassword()
    }

    override fun showLoading() {
        appBar.setTitle(getString(R.string.registration_more_about_you_title))
    }

    override fun onClose() {
        binding.buttonAction.setText(R.string.common_save)
    }

    override fun showContent() {
        binding.buttonAction.setText(R.string.common_next)
    }

    /**
     * Id 2 is the discard-changes dialog opened in showSpinner. Any other id falls through to the
     * base class handling.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            2 -> presenter.onSkip()
            else -> super.onPositiveClick(dialogId)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the cache lookup, because
        // fragmentScopedCacheManager, registrationRepository and presenter are lateinit and are
        // read just below.
        getActivityPresenter()?.injectRegistrationMoreAboutYouFragment(this)
        super.onAttach(context)
        // The cache is scoped to this fragment and looked up under a fixed key, so the interactor
        // reads and writes the same RegistrationCacheData each time it is rebuilt.
        val cache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(
            this,
            "REGISTRATION_CACHE_KEY"
        )
        // A new interactor replaces the presenter's previous one on every attach, carrying whether
        // the screen was opened in edit mode.
        presenter.interactor = RegistrationFormInteractor(cache, registrationRepository, navArgs.isInEditMode)

        // The system back press is handed to presenter.onNext instead of popping the back stack,
        // so the presenter decides what back does.
        registrationNavigator.registerOnBackPressedCallback(this) {
            presenter.onNext()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrationMoreAboutYouFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Listeners are bound to viewLifecycleOwner so they stop when the view is destroyed,
            // matching the presenter detach in onDestroyView.
            editStreetAddress.setOnTextChangedInLifecycle(viewLifecycleOwner) {
                presenter.onSuffixEntered(editStreetAddress.text.toString())
            }
            editStreetAddress.disableSelectionActionMode()
            // With IME_ACTION_NEXT, focus moves from street to city to the state spinner, then to
            // the zip code when the spinner closes.
            editStreetAddress.setOnEditorAction(EditorInfo.IME_ACTION_NEXT) {
                binding.editCity.requestFocus()
            }

            editCity.setOnTextChangedInLifecycle(viewLifecycleOwner) {
                presenter.onFirstNameEntered(editCity.text.toString())
            }
            editCity.disableSelectionActionMode()
            editCity.setOnEditorAction(EditorInfo.IME_ACTION_NEXT) {
                binding.spinnerStateTerritory.requestFocus()
            }

            activity?.apply {
                statesAdapter = HeaderSpinnerAdapter(
                    this,
                    stateRepository.getTerritories() as List<UnitedStatesTerritory>,
                    getString(R.string.dose_reminders_create_select),
                    { it.displayName },
                    { it.displayName }
                )
            }

            statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            with(binding) {
                spinnerStateTerritory.adapter = statesAdapter
                // Starts on position 0 so the header text shows until a territory is picked.
                spinnerStateTerritory.setSelection(0)
                spinnerStateTerritory.setSpinnerEventListener(
                    object :
                        EventWatcherSpinner.SpinnerEventListener {
                        override fun onOpened(spinner: Spinner) {}

                        // Runs on every close, including when no new item was chosen, so the
                        // keyboard is hidden and focus still moves on to the zip code.
                        override fun onClosed(spinner: Spinner) {
                            hideKeyboard()
                            (spinner.selectedItem as? UnitedStatesTerritory)?.apply(presenter::onStateSelected)
                            binding.editZipCode.requestFocus()
                        }
                    })
            }

            binding.editZipCode.setOnTextChangedInLifecycle(viewLifecycleOwner) {
                presenter.onLastNameEntered(binding.editZipCode.text.toString())
            }
            binding.editZipCode.disableSelectionActionMode()
            // The Go key and the action button run the same steps: hide the keyboard, then call
            // presenter.onBack.
            binding.editZipCode.setOnEditorAction(EditorInfo.IME_ACTION_GO) {
                hideKeyboard()
                presenter.onBack()
            }

            buttonAction.setOnClickListener {
                hideKeyboard()
                presenter.onBack()
            }
        }

        // The second argument is the negation of the edit-mode flag, so it is true only when the
        // screen is not in edit mode.
        setupAppBar(R.string.registration_more_about_you_title, !navArgs.isInEditMode)
    }
}
