package com.fentero.patient.ui.prescriptions

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.ui.host.AppBarPresenter
import app.bottomsheet.StopAutoRefillDialog
import cart2.CartRepository
import app.navigation3.BoldTextFormatter
import app.navigation3.DateFormatter
import pricing.CurrencyFormatter
import dagger.Lazy
import app.ui.util.FragmentHelper
import app.ui.util.linkifyText
import app.analytics.FeatureFlags
import app.logging.Logger
import app.navigation4.Navigator2 as Navigator
import app.orders.OrderRepository
import app.phone.PhoneNumberFormatter
import app.common.PreferenceStore
import app.prescription.PrescriptionDetailPresenter
import app.prescription.PrescriptionDetailsArgs
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.prescription.PrescriptionComposables
import app.draverio.DraveRioStatusSection
import app.ui.text.getThemeAttrData
import app.ui.text.getFormattedString
import app.ui.text.getStringOrDefault
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.ui.hide
import app.ui.setDebouncedClick
import app.ui.show
import app.ui.showToast

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.PrescriptionDetailsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.DodConsentDialog
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment
import com.weltenia.medcopharmacy.R

import java.time.LocalDate
import java.util.Locale

import javax.inject.Inject

/**
 * Prescription detail screen. The presenter drives all visibility and text through the
 * PrescriptionView callbacks, and the fragment also receives the results of its consent, stop
 * auto-refill and savings card dialogs.
 */
class PrescriptionDetailsFragment : Fragment(),
    PrescriptionView,
    AlertDialogFragment.AlertDialogListener,
    RenewConsentDialogFragment.RenewConsentListener,
    RefillEnrollmentConsentDialog.RefillEnrollmentConsentListener,
    DodConsentDialog.DodConsentListener,
    StopAutoRefillDialog.StopAutoRefillListener,
    UpdateDraveRioFragment.ResultListener {
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var getPrescriptionsUseCase: PrescriptionCartRepository

    @Inject
    lateinit var addPrescriptionToCartUseCase: CartAddRxUseCase

    @Inject
    lateinit var removePrescriptionFromCartUseCase: CartMedicationUseCase

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    val args: PrescriptionDetailsArgs by navArgs()

    @Inject
    lateinit var presenter: PrescriptionDetailsPresenter

    @Inject
    lateinit var prescriptionRepository: PrescriptionManager

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var resourceHelper: PreferenceStore

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: Navigator

    var binding: PrescriptionDetailsFragmentBinding by viewBinding()

    /**
     * Resolved through the lazy helper on every access rather than stored.
     */
    val appBarHelper: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PrescriptionDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView so it stops calling view methods
        // while the binding is being released.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before super.onAttach and before the presenter is touched below.
        // Every @Inject field is lateinit, so reading one earlier throws
        // UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectPrescriptionDetailsFragment(this)
        super.onAttach(context)
        // Each attach gives the presenter a fresh model built from the navigation argument and the
        // injected repositories. The prescription comes from the nav args, so it is the one the
        // screen was opened with, not a refreshed copy.
        presenter.setModel(
            PrescriptionDetailPresenter(
                args.prescription,
                prescriptionRepository,
                orderRepository,
                cartRepository,
                getPrescriptionsUseCase,
                addPrescriptionToCartUseCase,
                removePrescriptionFromCartUseCase,
                profileRepository
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The view is attached in onStart, after onViewCreated has run. Presenter callbacks that
        // reach into binding therefore find the views already inflated.
        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The hide button starts out hiding. showUnhideButton and hideSuccess later swap both its
        // text and its listener between hide and unhide.
        binding.buttonHidePrescription.setOnClickListener { presenter.onHidePrescriptionClicked() }
        binding.layoutPrescriptionSummary.layoutNotCovered.buttonNotCoveredAction.setOnClickListener {
            presenter.onNotCoveredActionClicked()
        }
        appBarHelper.showNavigation()
        appBarHelper.clearMenu()
        setupToolbarTitle()
    }

    /**
     * Sets the screen title.
     */
    private fun setupToolbarTitle() {
        // prepareAnimation runs after the title is set.
        appBarHelper.setTitle(getString(R.string.prescription_list_title))
        appBarHelper.prepareAnimation()
    }

    override fun onNavigateBack() {
        presenter.onNavigateBack()
    }

    override fun onPrescriptionSelected(prescription: Prescription) {
        dialogManager.showAutoRefillConsentDialog(prescription, this, this)
    }

    override fun onOptionSelected(
        daysSupplyRemainingIndicatorType: DaysSupplyIndicators.DaySupplyStatus,
        daysSupplyRemaining: Long,
    ) {
        // The same status drives the icon here and the text colour below.
        val imageId: Int =
            when (daysSupplyRemainingIndicatorType) {
                DaysSupplyIndicators.DaySupplyStatus.ERROR -> R.drawable.icon_error_action_required
                DaysSupplyIndicators.DaySupplyStatus.SUCCESS -> R.drawable.icon_success
                DaysSupplyIndicators.DaySupplyStatus.WARNING -> R.drawable.icon_warning
            }
        binding.layoutPrescriptionSummary.apply {
            groupDaysSupplyRemaining.show()
            imageDaysSupplyRemaining.setImageResource(imageId)
            textDaysSupplyRemaining.text =
                getString(
                    R.string.prescription_list_estimated_days_supply,
                    daysSupplyRemaining.toString(),
                )
            // ERROR and SUCCESS get their own text colours, and only SUCCESS tints the icon as
            // well. WARNING falls to the else branch, with base text colour and an untinted icon.
            // For example, SUCCESS with 12 remaining shows "12" in the estimated days string,
            // coloured fillSuccess.
            when (daysSupplyRemainingIndicatorType) {
                DaysSupplyIndicators.DaySupplyStatus.ERROR -> {
                    textDaysSupplyRemaining.setTextColor(
                        textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillError),
                    )
                }

                DaysSupplyIndicators.DaySupplyStatus.SUCCESS -> {
                    textDaysSupplyRemaining.setTextColor(
                        textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillSuccess),
                    )
                    imageDaysSupplyRemaining.setColorFilter(
                        textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillSuccess),
                    )
                }

                else -> {
                    textDaysSupplyRemaining.setTextColor(
                        textDaysSupplyRemaining.context.getThemeAttrData(R.attr.textBase),
                    )
                }
            }
        }
    }

    override fun confirmRefill(
        prescription: Prescription,
        dateOfBirth: LocalDate?,
        preferredFirstName: String,
    ) {
        // Savings card status error
        if (prescription.draveRioStatus == DraveRioStatus.ERROR) {
            binding.composeDraveRioStatus.apply {
                // The composition is disposed when the view tree's lifecycle owner (the fragment's
                // view lifecycle) is destroyed, not when the view leaves the window. It therefore
                // lives exactly as long as this fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PrescriptionComposables.serviceUnavailableSection()
                }
            }
        }

        binding.layoutPrescriptionSummary.apply {
            textDrugName.text = prescription.drug.name
            textDrugStrength.text = prescription.drug.strength
            textRxNumber.text =
                getString(
                    R.string.common_rx_number,
                    prescription.displayableRxNumber ?: prescription.rxNumber,
                )

            // Member name, with the birth year when the date of birth is known
            if (dateOfBirth != null) {
                memberBadge.setNameAndBirthYear(preferredFirstName, dateOfBirth.year.toString())
            } else {
                memberBadge.setName(preferredFirstName)
            }

            // Show "Filled by" when a pharmacy name is provided
            if (!prescription.pharmacyName.isNullOrBlank() && appFeatureFlags.isPharmacyNameEnabled()) {
                textPrescriptionPharmacy.text =
                    binding.root.resources.getString(R.string.common_filled_by, prescription.pharmacyName)
            } else {
                textPrescriptionPharmacy.hide()
            }

            // Savings card status
            if (appFeatureFlags.isDraveRioEnabled()) {
                val featureFlags = profileRepository.getProfile()?.featureFlags
                // The savings card section needs two switches: the app-wide flag and the profile's
                // shouldDisplaySavingsCards. A missing profile or null featureFlags counts as off.
                if (featureFlags?.shouldDisplaySavingsCards == true) {
                    composeDraveRio.setContent {
                        DraveRioStatusSection(
                            status = prescription.draveRioStatus,
                            onAddDraveRioClick = { presenter.onDraveRioStatusClicked() },
                        )
                    }
                }
            }
        }

        // Populate Prescription
        binding.layoutAutoRefill.textProcessOnDate.text =
            resources.getFormattedString(
                R.string.prescription_details_process_on_date,
                prescription.nextRefillDate?.let { DateFormatter.formatUsDate(it) },
            )

        // Prescription information
        binding.layoutPrescriptionInformation.apply {
            // Member Name
            textMemberName.text =
                formatStyledDetail(
                    R.string.prescription_details_member_name,
                    R.string.prescription_details_member_name_styled,
                    preferredFirstName,
                )

            // Date of Birth
            textDateOfBirth.text =
                formatStyledDetail(
                    R.string.prescription_details_date_of_birth,
                    R.string.prescription_details_date_of_birth_styled,
                    if (dateOfBirth != null) DateFormatter.formatUsDate(dateOfBirth) else null,
                )

            // Days Supply
            textDaysSupply.text =
                formatStyledDetail(
                    R.string.prescription_details_supply,
                    R.string.prescription_details_supply_styled,
                    prescription.drug.daysSupply,
                )

            // Quantity
            textQuantity.text =
                formatStyledDetail(
                    R.string.prescription_details_quantity,
                    R.string.prescription_details_quantity_styled,
                    prescription.drug.quantity,
                )

            // Last Filled Date
            textLastFilled.text =
                formatStyledDetail(
                    R.string.prescription_details_last_filled,
                    R.string.prescription_details_last_filled_styled,
                    prescription.lastFillDate?.let { DateFormatter.formatIsoAsUs(it) },
                )

            // Refills Remaining
            textRefillsRemaining.text =
                formatStyledDetail(
                    R.string.prescription_details_refills_remaining,
                    R.string.prescription_details_refills_remaining_styled,
                    prescription.fillsRemaining.toString(),
                )

            // RX Expiration Date
            textRxExpiration.text =
                formatStyledDetail(
                    R.string.prescription_details_rx_expiration,
                    R.string.prescription_details_rx_expiration_styled,
                    prescription.expirationDate?.let { DateFormatter.formatIsoAsUs(it) },
                )
        }
    }

    override fun showDetails(prescription: Prescription) {
        dialogManager.showPrescriptionConsentDialog(prescription, this, this)
    }

    override fun hideLoading() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun onRetry() {
        binding.layoutConsentAlert.apply {
            imageConsentOverflow.hide()
            root.hide()
        }
    }

    override fun onRefreshed() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.apply {
            text = getString(R.string.auto_refills_eligible_start_now_button)
            // The accessibility label names the drug from the navigation argument, so screen
            // readers hear which prescription the button acts on.
            contentDescription =
                binding.root.context.getString(
                    R.string.auto_refills_eligible_start_now_button_label,
                    args.prescription.drug.name,
                )
            // A debounced click keeps rapid taps from starting auto refills more than once.
            setDebouncedClick { presenter.onStartAutoRefillsClicked() }
            show()
        }
    }

    override fun onRenewConsentRequested() {
        presenter.refresh()
    }

    override fun onConsentCompleted() {
        presenter.refresh()
    }

    override fun setAutoRefill(
        prescription: Prescription,
        isRenew: Boolean,
    ) {
        dialogManager.showRenewalDialog(prescription, this, isRenew, this)
    }

    override fun onRefillClicked() {
        navigator.navigateToRevealAnimation()
    }

    override fun showEmpty() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.hide()
    }

    override fun showPharmacy(personNumber: String) {
        // The address form opens with a new shipping address that carries only the type and the
        // person number.
        val address =
            Address(
                addressType = Address.AddressType.SHIPPING,
                personNumber = personNumber,
            )
        navigator.navigateToAddressEdit(address)
    }

    override fun showTransferDialog() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.apply {
            setText(R.string.prescription_details_remove_from_cart_button)
            // Reuses the shared secondary button. The text and listener set here replace whatever
            // add-to-cart or order-placed action was set before.
            setOnClickListener { presenter.onRemoveFromCartClicked() }
            show()
        }
    }

    override fun showAlert(
        personNumber: String,
        drugName: String,
    ) {
        navigator.navigateToMemberDrugAddCard(personNumber, drugName)
    }

    override fun dismissDialog() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.apply {
            setText(R.string.prescription_details_order_now)
            setOnClickListener { presenter.onOrderNowClicked() }
            show()
        }
    }

    override fun showRefillDates(
        prescription: Prescription,
        nextAvailableRefillDateRange: NextAvailableRefillDateRange?,
    ) {
        val beginDate = nextAvailableRefillDateRange?.earliestDate
        val endDate = nextAvailableRefillDateRange?.latestDate
        // The date picker opens only when both ends of the range are known. A null range, or one
        // missing either date, shows nothing.
        if (endDate != null && beginDate != null) {
            val onSubmit = { selectedDate: LocalDate -> presenter.onRefillDateSelected(selectedDate) }

            // The picker is bounded by the earliest and latest available refill dates. The
            // prescription's current next refill date is passed as the first date and may be null.
            dialogManager.showDatePicker(
                firstDate = prescription.nextRefillDate,
                lastDateCaption = getString(R.string.common_save),
                startingDate = beginDate,
                endDate = endDate,
                listener = onSubmit,
            )
        }
    }

    override fun onCancelRefill() {
        binding.layoutPrescriptionInformation.textDoctorNumber.hide()
    }

    override fun onRefillRequested() {
        // Replaces whatever the status compose view was showing, including the service-unavailable
        // section set in confirmRefill.
        binding.composeDraveRioStatus.setContent {
            PrescriptionComposables.draveRioAddedSection()
        }
    }

    override fun onLoaded() {
        binding.layoutPrescriptionInformation.buttonDetailsAction.apply {
            setOnClickListener { presenter.onDetailsActionClicked() }
            visibility = View.VISIBLE
        }
    }

    override fun navigateToOrders() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.apply {
            setText(R.string.prescription_list_rx_type_order_placed_button)
            setOnClickListener { presenter.onOrderPlacedClicked() }
            visibility = View.VISIBLE
        }
    }

    override fun showError(phoneNumber: String) {
        // The doctor phone row is made visible here. Tapping the linkified number is reported to
        // the presenter.
        binding.layoutPrescriptionInformation.textDoctorNumber.apply {
            show()
            text =
                formatStyledDetail(
                    R.string.prescription_details_phone_number,
                    R.string.prescription_details_phone_number_styled,
                    PhoneNumberFormatter.formatNumber(phoneNumber),
                )
            linkifyText { presenter.onDoctorPhoneNumberClicked() }
        }
    }

    override fun showPharmacyName(prescriptionDrugName: String) {
        // Id 4 routes OK to onStateConsentAccepted and Cancel to onStateConsentDeclined. The
        // dialog can be cancelled, which calls neither of these two handlers.
        val dialog =
            AlertDialogFragment
                .AlertDialogBuilder(requireContext())
                .setDialogId(4)
                .setTitle(R.string.auto_refills_state_law_consent_title)
                .setMessage(
                    getString(
                        R.string.auto_refills_state_law_consent_description,
                        prescriptionDrugName,
                    ),
                ).setPositiveButton(R.string.auto_refills_state_law_consent_consent_button)
                .setNegativeButton(R.string.common_cancel)
                .setCancellable(true)
                .build()
        dialogManager.showDialog(parentFragmentManager, dialog)
    }

    override fun showPrescription(prescription: Prescription) {
        binding.layoutConsentAlert.apply {
            when {
                // The DoD consent checks come first, so a prescription needing both DoD and state
                // consent shows the DoD text. Either way the alert is shown below.
                prescription.isDodRenewalConsentRequired || prescription.isDodRefillConsentRequired -> {
                    textConsentTitle.setText(R.string.prescription_list_alert_dod_consent_title)
                    textConsentMessage.setText(R.string.prescription_list_alert_dod_consent_message)
                }

                prescription.isStateConsentRequiredToContinueRenewal || prescription.isStateConsentRequiredToContinueRefill -> {
                    textConsentTitle.setText(R.string.prescription_list_alert_california_consent_title)
                    textConsentMessage.setText(R.string.prescription_list_alert_california_consent_message)
                }
            }
            // Debounced so repeated taps on the overflow icon open one action.
            imageConsentOverflow.setDebouncedClick { presenter.onConsentOverflowClicked() }
            imageConsentOverflow.show()
            root.show()
        }
    }

    override fun onError(
        drugName: String,
        preferredName: String,
    ) = Unit

    override fun showPending() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun showLoading() {
        // parentFragmentManager throws IllegalStateException when the fragment is not attached to
        // a manager. The isAdded check turns a late presenter call into a no-op instead.
        if (isAdded) dialogManager.showLoadingDialog(parentFragmentManager, 1)
    }

    override fun onNeutralClick(dialogId: Int) {
        // The qualified super call runs AlertDialogListener's own default for the neutral button.
        super<AlertDialogFragment.AlertDialogListener>.onNeutralClick(dialogId)
    }

    override fun onNegativeClick(dialogId: Int) {
        // Only the state consent dialog (id 4) reacts to Cancel. A negative click from any other
        // id is ignored.
        if (dialogId == 4) {
            presenter.onStateConsentDeclined()
        }
    }

    /**
     * Dialog ids tie each dialog to its result. 2 is used by both date-change confirmations
     * (setEndDate and setStartDate), 4 by the state consent dialog, and 1 and 3 are passed to the
     * loading and info dialogs. A new dialog needs an id not already in this set, or its clicks
     * will run another dialog's action.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            2 -> {
                presenter.refresh()
            }

            4 -> {
                presenter.onStateConsentAccepted()
            }
        }
    }

    override fun showStopCodeError(drugName: String) {
        dialogManager.showStopAutoRefillDialog(drugName, this)
    }

    override fun showStopCode(stopCodeType: StopCodeType) {
        // The section is made visible before the type is checked, so it shows for every stop code.
        // UNKNOWN leaves the message text as it was.
        binding.actionRequiredSection.show()

        when (stopCodeType) {
            StopCodeType.LESS_THAN_35_DAYS_SUPPLY ->
                binding.textActionRequiredMessage.text =
                    getString(R.string.prescription_details_alert_talk_to_your_doctor_message)

            StopCodeType.GLP1_DRUGS ->
                binding.textActionRequiredMessage.text =
                    getString(R.string.prescription_details_alert_cannot_be_filled_message_glp1)

            StopCodeType.A83_DRUGS ->
                binding.textActionRequiredMessage.text =
                    getString(R.string.prescription_details_alert_cannot_be_filled_message_a83)

            StopCodeType.UNKNOWN -> {} // No action for unknown stop codes
        }
    }

    override fun showContact(
        doctorName: String?,
        phoneNumber: String?,
    ) {
        binding.layoutPrescriptionSummary.layoutNotCovered.apply {
            groupNotCoveredOptions.show()
            buttonNotCoveredHelp.setOnClickListener { dialogManager.showNotCoveredHelpDialog() }
            // Each row is filled in when its own value is present.
            // A row is hidden when its value is null or empty.
            if (!doctorName.isNullOrEmpty()) {
                textDoctorName.text = String.format("%s %s", getString(R.string.common_prefix_dr), doctorName)
            } else {
                textDoctorName.hide()
            }
            if (!phoneNumber.isNullOrEmpty()) {
                textPhoneNumber.text = PhoneNumberFormatter.formatNumber(phoneNumber)
            } else {
                textPhoneNumber.hide()
            }
        }
    }

    override fun showNotice(
        firstName: String,
        lastName: String,
    ) {
        // The doctor row is hidden until a name arrives. It shows "first last" inside the styled
        // detail string.
        binding.layoutPrescriptionInformation.textDoctorName.apply {
            show()
            text =
                formatStyledDetail(
                    R.string.prescription_details_doctor,
                    R.string.prescription_details_doctor_styled,
                    "$firstName $lastName",
                )
        }
    }

    override fun showSuccess() {
        binding.actionRequiredSection.hide()
    }

    override fun showSchedule() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun showAddToCartButton() {
        binding.layoutPrescriptionSummary.apply {
            buttonPrescriptionDetailsSecondary.apply {
                setText(R.string.prescription_details_add_to_cart_button)
                setOnClickListener { presenter.onAddToCartClicked() }
                show()
            }
        }
    }

    override fun showStatusIndicator() {
        binding.layoutPrescriptionSummary.viewStatusIndicator.visibility = View.VISIBLE
    }

    override fun showLimit() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun showFinish() {
        binding.layoutPrescriptionInformation.buttonDetailsAction.visibility = View.GONE
    }

    override fun showUnhideButton() {
        binding.buttonHidePrescription.apply {
            setText(R.string.prescription_details_unhide_prescription_button)
            setOnClickListener { presenter.onUnhidePrescriptionClicked() }
        }
    }

    override fun showNoRefills() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsManageOnValvarex.apply {
            setOnClickListener { presenter.onManageOnValvarexClicked() }
            show()
        }
    }

    override fun showCalendar() {
        binding.layoutAutoRefill.apply {
            buttonChangeAutoRefillDate.setOnClickListener { presenter.onChangeAutoRefillDateClicked() }
            root.visibility = View.VISIBLE
        }
    }

    override fun showRefillOptions(prescription: Prescription) {
        binding.layoutPrescriptionSummary.apply {
            layoutNotCovered.groupNewCashNotCovered.show()
            groupActionRequired.show()
            // The cash price is set only when actionableInfo and its cashPrice are both non-null.
            // It is formatted as US currency and then bolded.
            prescription.actionableInfo?.cashPrice?.let { cashPrice ->
                textCashPrice.text =
                    BoldTextFormatter.format(
                        CurrencyFormatter(binding.root.resources, Locale.US).format(cashPrice),
                    )
            }
        }
    }

    override fun showRefillsList() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun hideSecondaryButton() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.visibility = View.GONE
    }

    override fun removeSecondaryButton() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.visibility = View.GONE
    }

    override fun onRefreshClicked() {
        binding.layoutPrescriptionSummary.groupDaysSupplyRemaining.hide()
    }

    override fun showConfirmation() {
        binding.layoutPrescriptionSummary.textEligibleAutomaticRefills.show()
    }

    override fun hideSuccess() {
        binding.buttonHidePrescription.apply {
            setText(R.string.prescription_details_hide_button)
            setOnClickListener { presenter.onHidePrescriptionClicked() }
        }
    }

    override fun showFooter() {
        dialogManager.showNotCoveredHelpDialog()
    }

    override fun onDetailsClicked() {
        binding.layoutAutoRefill.buttonChangeAutoRefillDate.show()
    }

    override fun onHelpClicked() {
        binding.layoutPrescriptionSummary.textEligibleAutomaticRefills.hide()
    }

    override fun showRefillDate(nextRefillDate: LocalDate?) {
        val availability =
            if (nextRefillDate == null) {
                getString(R.string.prescription_details_available_label)
            } else {
                getString(
                    R.string.prescription_details_available_on_date_label,
                    DateFormatter.formatUsDate(nextRefillDate),
                )
            }
        binding.layoutPrescriptionSummary.textRefillAvailability.text = availability
        binding.layoutPrescriptionSummary.textRefillAvailability.visibility = View.VISIBLE
    }

    override fun showOrderDetails(orderDetails: OrderDetails) {
        navigator.navigateToOrderCancel(orderDetails)
    }

    override fun showOrderConfirmation() {
        binding.layoutAutoRefill.buttonChangeAutoRefillDate.hide()
    }

    override fun onStopAutoRefill() {
        presenter.onStopAutoRefill()
    }

    override fun onDismissed() {
        presenter.refresh()
    }

    override fun onDismissCalendar() {
        // Same guard as showLoading: no info dialog is shown once the fragment is detached.
        if (isAdded) dialogManager.showInfoDialog(parentFragmentManager, 3)
    }

    override fun showRefillSuccess() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsSecondary.hide()
    }

    override fun hideKeyboard() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.hide()
    }

    override fun hidePrimaryButton() {
        binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.hide()
    }

    override fun hideDoctorName() {
        binding.layoutPrescriptionInformation.textDoctorName.hide()
    }

    override fun showUnhideSuccessMessage() {
        showToast(getString(R.string.prescription_details_unhide_prescription_success_message))
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    override fun showConnectionError() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showGenericError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun navigateToLogin() {
        navigator.navigateToLogin()
    }

    override fun setEndDate(newRefillDate: LocalDate) {
        // The activity is read once into a local, so the null check and the getString and builder
        // calls below all see the same instance. If it is null, nothing is shown and only an error
        // is logged.
        val activity = activity
        if (activity != null) {
            val message =
                activity.getString(
                    R.string.prescription_details_change_autorefill_date_confirmation,
                    DateFormatter.formatUsDate(newRefillDate),
                )
            // Not cancellable, so the user has to press OK. That positive click with id 2 triggers
            // presenter.refresh().
            val dialog =
                AlertDialogFragment
                    .AlertDialogBuilder(activity)
                    .setDialogId(2)
                    .setMessage(message)
                    .setPositiveButton(R.string.common_ok)
                    .setCancellable(false)
                    .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.error("Null activity upon showAlertDialog.")
        }
    }

    override fun setStartDate(newRefillDate: LocalDate) {
        val activity = activity
        if (activity != null) {
            val message =
                activity.getString(
                    R.string.prescription_details_change_autorefill_date_confirmation_beyond_rx_expiration_date,
                    DateFormatter.formatUsDate(newRefillDate),
                )
            // Shares id 2 with the confirmation in setEndDate, so pressing OK here also refreshes.
            // Only the message differs, warning that the date is beyond the prescription's
            // expiration.
            val dialog =
                AlertDialogFragment
                    .AlertDialogBuilder(activity)
                    .setDialogId(2)
                    .setMessage(message)
                    .setPositiveButton(R.string.common_ok)
                    .setCancellable(false)
                    .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.error("Null activity upon showAlertDialog.")
        }
    }

    /** Formats [fullText] with [value] and styles the [boldText] part of it. */
    fun formatStyledDetail(
        fullText: Int,
        boldText: Int,
        value: String?,
    ): CharSequence =
        BoldTextFormatter.format(
            activity,
            resources.getString(fullText, resources.getStringOrDefault(value)),
            resources.getString(boldText),
        )

    companion object
}
