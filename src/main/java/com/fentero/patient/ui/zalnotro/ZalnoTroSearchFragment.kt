/*
 * A screen for pricing a medication, where every click, text change and editor action is passed to
 * a presenter, which drives the layout back through the ZalnoTroScreenView callbacks. onAttach
 * must run first: it injects the dependencies, gives the presenter an interactor backed by a
 * fragment-scoped cache, and registers the location permission launcher. onViewCreated then wires
 * the listeners and attaches the presenter, and onDestroyView detaches it. Permission results go
 * back to the presenter through showLimitations. The integer ids on the alert dialogs are shared
 * with onPositiveClick, which opens system settings for two of them.
 */
package com.fentero.patient.ui.zalnotro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.ui.util.suppressAccessibilityForDelay
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.widget.EventWatcherSpinner
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.binding.ZalnoTroSearchFragmentBinding
import delegates.viewBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import app.lansatra.ZalnoTroRepository
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.makeInvisible
import app.ui.setOnTextChanged
import app.ui.show
import app.injection.ZalnoTroComponent
import app.location.ChooseAddressInteractor as LocationRepository
import app.zalnotro.ZalnoTroCacheRepository
import app.zalnotro.ZalnoTroSearchScreenPresenter
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.ZalnoTroScreenView
import app.profile2.ProfileRepository
import ui.spinner.HeaderSpinnerAdapter

/**
 * Besides being the presenter's view, it receives drug picks from the search bar and
 * positive-button clicks from alert dialogs.
 */
class ZalnoTroSearchFragment :
    Fragment(),
    ZalnoTroScreenView,
    ZalnoTroSearchBarFragment.DrugSelectionListener,
    AlertDialogFragment.AlertDialogListener {

    /**
     * The component is resolved lazily from the host activity, so the activity must implement
     * Component.ComponentProvider or the cast fails when the component is first used.
     */
    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    var binding: ZalnoTroSearchFragmentBinding by viewBinding()

    lateinit var dialogManager: DialogManager
    lateinit var navigator: ZalnoTroNavigator
    lateinit var presenter: ZalnoTroSearchScreenPresenter
    lateinit var profileRepository: ProfileRepository
    lateinit var zalnoTroRepository: ZalnoTroRepository
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var locationRepository: LocationRepository
    /**
     * It can only be assigned in onAttach, because activity-result launchers have to be registered
     * before the fragment is created.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Each read calls get on the Dagger Lazy, so the presenter is created on first use rather than
     * at injection.
     */
    private val appBar: AppBarPresenter get() = lazyAppBarHelper.get()
    /**
     * This adapter is rebuilt on every showAlternatives call, and reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var medicationForAdapter: HeaderSpinnerAdapter<Member>

    companion object

    /* Click Handlers */

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPharmacyPricingClicked()
    }

    private fun onZipClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onStart()
    }

    private fun onLocationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.showLoading()
    }

    private fun onReticleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onBackPressed()
    }

    private fun onZipEndIconClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onEditPrescriptionClicked()
    }

    private fun onMedicationEndIconClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.loadAlternatives()
    }

    /* Input Callbacks */

    private fun zipChanged(text: String) {
        presenter.showZipCode(text)
    }

    /**
     * A return of true tells the TextView that the action was handled. Both the keyboard's Go
     * action and a hardware Enter key count.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (
            actionId == EditorInfo.IME_ACTION_GO ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            // A hardware Enter sends both a down event and an up event, so acting only on the
            // non-up event runs pricing once per key press.
            if (event?.action == KeyEvent.ACTION_UP) {
                // The key-up half of a hardware Enter is consumed without acting a second time.
            } else if (binding.buttonGetPrice.isEnabled) {
                // Pricing is only requested while the price button is enabled, which follows
                // showSuccess and showError. Otherwise Enter just closes the keyboard.
                presenter.onPharmacyPricingClicked()
            } else {
                hideKeyboard()
            }
            true
        } else {
            false
        }
    }

    /* Formatters */

    private fun formatMemberName(member: Member): String =
        "${member.preferredName.first} (${member.birthDate.year})"

    /**
     * This gives the same text as formatMemberName, the first preferred name followed by the birth
     * year in parentheses, such as a year of 1990 giving "Name (1990)".
     */
    private fun formatMemberLabel(member: Member): String =
        "${member.preferredName.first} (${member.birthDate.year})"

    /* Lifecycle */

    override fun onAttach(context: Context) {
        // Injection must come before the next lines, because they read profileRepository,
        // locationRepository and the other lateinit fields that it sets.
        viewModel.inject(this)
        // If there is no profile, the mail-only flag is null. requireNotNull throws
        // IllegalArgumentException when no member is logged in, so the screen cannot attach
        // without one.
        val cacheData = ZalnoTroCacheData(
            profileRepository.getProfile()?.isMailOnly(),
            requireNotNull(profileRepository.getLoggedInMember())
        )
        // Because the cache is keyed by this fragment and a fixed key, it is taken from
        // getOrCreateCache rather than always built anew, and cacheData is its starting value.
        presenter.interactor = ZalnoTroCacheRepository(
                profileRepository,
                locationRepository,
                zalnoTroRepository,
                fragmentScopedCacheManager.getOrCreateCache(
                    this,
                    "PRICE_A_MED_DRUG_CACHE_KEY",
                    cacheData
                )
            )
        // The result map sends each requested permission name to whether it was granted, and
        // onLocationPermissionResult turns that map into a presenter call.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissionsGranted ->
                onLocationPermissionResult(permissionsGranted)
            }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZalnoTroSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached while the view is being torn down, matching the attach at the
        // end of onViewCreated.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonGetPrice.setOnClickListener { onSearchClick(it) }
        binding.editZip.setOnTextChanged { zipChanged(it) }
        binding.editZip.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        binding.editZip.disableSelectionActionMode()
        binding.textTermsAndConditions.setOnClickListener { onZipClearClick(it) }
        binding.editMedicationName.setOnClickListener { onLocationClick(it) }
        binding.imageLocationReticle.setOnClickListener { onReticleClick(it) }

        binding.editZipLayout.setEndIconOnClickListener { onZipEndIconClick(it) }
        binding.editZipLayout.setEndIconContentDescription(
            getString(R.string.price_a_med_clear_content_description, getString(R.string.price_a_med_zip_code))
        )
        binding.editMedicationLayout.setEndIconOnClickListener { onMedicationEndIconClick(it) }
        binding.editMedicationLayout.setEndIconContentDescription(
            getString(R.string.price_a_med_clear_content_description, getString(R.string.price_a_med_medication_name))
        )

        binding.editMedicationName.disableSelectionActionMode()

        // The member is taken when the dropdown closes rather than on each selection change.
        binding.spinnerMedicationFor.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
            override fun onClosed(spinner: Spinner) {
                // A selected item that is not a Member, as the adapter's header row may be, is
                // ignored by the safe cast.
                spinner?.selectedItem?.let {
                    (it as? Member)?.let { member -> presenter.showMember(member) }
                }
            }

            override fun onOpened(spinner: Spinner) {}
        })
        // The presenter is attached only after all listeners are set, so any view callback it
        // makes during attach finds the screen fully wired.
        presenter.attach(this)
        setupAppBar()
    }

    /* View */

    override fun showSuccess() {
        binding.buttonGetPrice.enable()
    }

    override fun showError() {
        binding.buttonGetPrice.disable()
    }

    override fun showWarning(medToPrice: String) {
        binding.editMedicationName.setText(medToPrice)
    }

    override fun showContent() {
        binding.imageLocationReticle.makeInvisible()
    }

    override fun clearFields() {
        binding.imageLocationReticle.show()
    }

    override fun hideContent() {
        // Both fine and coarse location are requested together, and the user's answer arrives in
        // onLocationPermissionResult.
        requestPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun showEmptyState() {
        binding.progressBarLocation.show()
    }

    override fun hideLoading() {
        binding.textMedicationFor.hide()
        binding.spinnerMedicationFor.hide()
    }

    override fun clearSelection() {
        binding.editZipLayout.hide()
        binding.imageLocationReticle.hide()
        binding.textZip.hide()
    }

    override fun showMessage(zipCode: String?) {
        binding.editZip.setText(zipCode)
    }

    override fun showAlternatives(memberList: List<Member>, selectedMember: Member?) {
        // With no host activity, nothing happens: the spinner keeps its previous adapter and the
        // presenter is not told about the member.
        activity?.let { activity ->
            medicationForAdapter = HeaderSpinnerAdapter(
                activity,
                memberList,
                getString(R.string.dose_reminders_create_select),
                { formatMemberName(it) },
                { formatMemberLabel(it) }
            )
            medicationForAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerMedicationFor.suppressAccessibilityForDelay()
            binding.spinnerMedicationFor.adapter = medicationForAdapter
            // The spinner is set to the position the adapter reports for the selected member.
            binding.spinnerMedicationFor.setSelection(medicationForAdapter.getPosition(selectedMember))
            binding.textMedicationFor.show()
            binding.spinnerMedicationFor.show()
            // A non-null selection is also sent to the presenter right away, the same call that
            // closing the spinner makes.
            selectedMember?.let {
                presenter.showMember(it)
            }
        }
    }

    /* Utility */

    private fun onLocationPermissionResult(permissionsGranted: Map<String, Boolean>) {
        // Fine location is checked before coarse. For example, if fine is denied and coarse is
        // granted, the call is showLimitations(true, rationale for coarse). If both are denied, it
        // is showLimitations(false, rationale for coarse).
        when {
            permissionsGranted.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                presenter.showLimitations(
                    true,
                    requiresAuthorization = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
            permissionsGranted.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                presenter.showLimitations(
                    true,
                    requiresAuthorization = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
            else -> {
                presenter.showLimitations(
                    false,
                    requiresAuthorization = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
        }
    }

    private fun setupAppBar() {
        appBar.collapse()
        appBar.setTitle(getString(R.string.price_a_med_screen_title))
        appBar.prepareAnimation()
    }

    /* DrugSelectionListener Implementation */

    override fun onDrugSelected(itemClicked: ZalnoTroDrug) {
        presenter.showDrug(itemClicked)
    }

    /* Dialogs */

    override fun showRetry() {
        dialogManager.showRetryDialog()
    }

    override fun onScreenStart() {
        dialogManager.showErrorDialog()
    }

    override fun onScreenStop() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun hideRetry() {
        activity?.let {
            // Id 1 links this dialog to onPositiveClick, where its positive button opens this
            // app's settings page.
            val dialog = AlertDialogFragment.AlertDialogBuilder(it)
                .setTitle(R.string.price_a_med_location_turned_off_app)
                .setMessage(R.string.price_a_med_location_update_settings)
                .setPositiveButton(R.string.price_a_med_location_update)
                .setNegativeButton(R.string.common_close)
                .setDialogId(1)
                .setCancellable(true)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        }
    }

    fun dismissDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun showDialog() {
        activity?.let {
            // Id 3 makes the positive button open the device location settings in onPositiveClick.
            val dialog = AlertDialogFragment.AlertDialogBuilder(it)
                .setTitle(R.string.price_a_med_location_turned_off_device)
                .setMessage(R.string.price_a_med_location_turn_on_location_services)
                .setPositiveButton(R.string.price_a_med_location_update)
                .setNegativeButton(R.string.common_close)
                .setDialogId(3)
                .setCancellable(true)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        }
    }

    override fun hideDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showLoadingDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun navigateNext() {
        activity?.let {
            // Id 2 has no case in onPositiveClick, so its OK button only closes the dialog.
            val dialog = AlertDialogFragment.AlertDialogBuilder(it)
                .setMessage(R.string.price_a_med_location_services_not_working_dialog_title)
                .setPositiveButton(R.string.common_ok)
                .setDialogId(2)
                .setCancellable(true)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        }
    }

    fun openLocationSettings() {
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS, the system
        // screen for location services.
        activity?.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
    }

    fun openAppSettings() {
        activity?.let {
            // A "package" URI holding this app's package name opens this app's own details page,
            // where permissions can be granted by hand.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            )
            it.startActivity(intent)
        }
    }

    override fun navigateBack() {
        binding.progressBarLocation.hide()
    }

    override fun onRefresh() {
        // The medication field is shared with the next screen under the transition name
        // "editText", and its current text is passed along.
        val extras = FragmentNavigatorExtras(binding.editMedicationLayout to "editText")
        navigator.navigateToMedicationDetails(
            binding.editMedicationName.text.toString(),
            extras
        )
    }

    override fun showMember(selectedMember: Member) {
        navigator.navigateToMemberSelection(selectedMember)
    }

    override fun onPositiveClick(dialogId: Int) {
        // Positive clicks from dialogs with other ids, such as 2, are ignored.
        when (dialogId) {
            1 -> openAppSettings()
            3 -> openLocationSettings()
        }
    }
}
