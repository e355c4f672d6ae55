/*
 * Shows the price details of one drug at one pharmacy and implements ZalnoTroPriceView, so the
 * injected AlternativeMedsPresenter decides what appears. onAttach injects the fields and gives
 * the presenter a ZalnoTroModel built from the navigation arguments and a fragment-scoped cache.
 * onCreateView inflates the binding, onViewCreated wires the listeners and attaches the view, and
 * onDestroyView detaches it. The presenter then calls back into the view. showPriceDetails fills
 * the header and hands off to the bind helpers, and the other overrides show or hide widgets or
 * navigate to dialogs.
 */
package com.fentero.patient.ui.zalnotro

import androidx.navigation.fragment.findNavController
import app.zalnotro.ZalnoTroDialogDirections
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment
import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import app.m3p.InformationMessageBannerContent
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPrice
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.zalnotro.RetailRefillLimit
import app.lazy.Component
import app.lazy.ComponentLazy
import app.ui.binding.PricingDetailsFragmentBinding as ZalnoTroPharmacyPricingDetailsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import app.ui.hide
import app.ui.setSelectableBackground
import app.ui.show
import pricing.CurrencyFormatter
import dagger.Lazy
import app.injection.ZalnoTroComponent
import app.zalnotro.AlternativeMedsPresenter
import app.zalnotro.ZalnoTroModel
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.ZalnoTroPharmacyPricingDetailsFragmentArgs
import app.zalnotro.ZalnoTroPriceView
import app.profile2.ProfileRepository
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.navigation3.BoldTextFormatter
import java.util.Locale
import javax.inject.Inject

class ZalnoTroPharmacyPricingDetailsFragment : Fragment(), ZalnoTroPriceView {

    /**
     * Read only in onAttach, where medicine and priceQuote seed the ZalnoTroModel. The fragment
     * therefore needs its navigation arguments before it is attached.
     */
    val navArgs: ZalnoTroPharmacyPricingDetailsFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView. Every bind and show method writes through it, so the presenter may
     * only call them while the view exists.
     */
    var binding: ZalnoTroPharmacyPricingDetailsFragmentBinding by viewBinding()

    /**
     * appBarViewModel calls get() on this Lazy each time it is read, so the AppBarPresenter is not
     * created until setUpAppBar or showTitle first needs it.
     */
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var presenter: AlternativeMedsPresenter
    @Inject lateinit var navigator: ZalnoTroNavigator
    @Inject lateinit var dialogManager: DialogManager
    /**
     * Used only in onAttach, to get the cache for this fragment under a fixed key that is passed
     * to the model.
     */
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject lateinit var profileRepository: ProfileRepository

    private val appBarViewModel: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * The injector is resolved lazily from the host activity. The cast fails if the activity does
     * not implement Component.ComponentProvider.
     */
    private val injectorLazy = ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    private val injector: ZalnoTroComponent
        get() = injectorLazy.value

    /**
     * Called last in onViewCreated, after the presenter is attached. It clears any menu left by a
     * previous screen.
     */
    private fun setUpAppBar() {
        appBarViewModel.run {
            prepareAnimation()
            clearMenu()
        }
    }

    /**
     * Passes true only when the checked id is the 30-day button. Any other id, including -1 when a
     * RadioGroup's selection is cleared, passes false. The group parameter exists only to match
     * the listener signature.
     */
    private fun onDaysSupplyChanged(group: RadioGroup, optionId: Int) {
        presenter.showGeneric(optionId == R.id.radioButton30DaysSupply)
    }

    private fun onRequestRxTapped() = presenter.onEditPrescriptionClicked()

    private fun onCoverageStatusTapped() = presenter.showLoading()

    /**
     * Used as the joinToString transform in bindDrugPrice, turning each collected string resource
     * id into its text.
     */
    private fun resolveString(it: Int) = getString(it)

    /**
     * Fills the six cost fields and the coverage row from one DrugPrice. showPriceDetails calls it
     * only when it has a non-null price. The requiresClinicalReview flag affects only the message
     * shown for COVERED_WITH_LIMITATIONS.
     */
    fun bindDrugPrice(
        drugPrice: DrugPrice,
        requiresClinicalReview: Boolean,
    ) {
        val pricingDetails = drugPrice.pricingDetails
        if (pricingDetails != null) {
            // Amounts are always formatted with Locale.US, whatever the device locale.
            val currencyFormatter = CurrencyFormatter(resources, Locale.US)
            binding.textTotalMedicationPriceAmount.text = currencyFormatter.format(pricingDetails.totalMedicationCost)
            binding.textPlanPaysAmount.text = currencyFormatter.format(pricingDetails.planPays)
            // You-pay is computed here rather than read from the quote. For example, a total of
            // 120.00 with a plan share of 90.00 shows 30.00.
            binding.textYouPayAmount.text = currencyFormatter.format(pricingDetails.totalMedicationCost - pricingDetails.planPays)
            binding.textAppliedToDeductible.text = currencyFormatter.format(pricingDetails.deductibleApplied)
            binding.textAppliedToOutOfPocket.text = currencyFormatter.format(pricingDetails.outOfPocketApplied)
            binding.textPricePerDayAmount.text = currencyFormatter.format(pricingDetails.costPerDay)
        } else {
            // Without pricing details, all six amounts show the same not-available text, so no
            // field keeps a value from an earlier bind.
            val placeholder = getString(R.string.common_not_available)
            with(binding) {
                textTotalMedicationPriceAmount.text = placeholder
                textPlanPaysAmount.text = placeholder
                textYouPayAmount.text = placeholder
                textAppliedToDeductible.text = placeholder
                textAppliedToOutOfPocket.text = placeholder
                textPricePerDayAmount.text = placeholder
            }
        }
        val coverageStatus = drugPrice.coverage.status
        with(binding) {
            // The icon, label and single-line message all come from the coverage status, so every
            // status needs all three resource ids.
            imageCoverageStatus.setImageResource(coverageStatus.getDisplayIconId())
            textCoverageStatus.text = getString(coverageStatus.getDisplayLabelId())
            imageChevron.show()
            layoutCoverageStatus.setSelectableBackground()
            // Each bind sets a new click listener, replacing the old one. The chevron and
            // selectable background mark the row as tappable.
            layoutCoverageStatus.setOnClickListener {
                onCoverageStatusTapped()
            }
            // Every status other than COVERED_WITH_LIMITATIONS shows its one message. Line spacing
            // is reset to no extra space and a multiplier of 1 in that branch. The limitations
            // branch does not touch line spacing.
            when (coverageStatus != DrugPriceCoverage.CoverageStatus.COVERED_WITH_LIMITATIONS) {
                true -> {
                    textCoverageStatusMessage.text = getString(coverageStatus.getDisplayMessageId())
                    textCoverageStatusMessage.setLineSpacing(0f, 1f)
                }

                false -> {
                    // Messages are collected in a fixed order. Clinical review takes precedence
                    // over prior authorization, so at most one of those two appears. For example,
                    // limitedQuantity, priorAuthorizationRequired and requiresClinicalReview all
                    // true give two lines: quantity limited, then clinical review required. With
                    // no flags set the list is empty and the message text becomes empty.
                    val messages = buildList {
                        if (drugPrice.coverage.limitedQuantity) {
                            add(R.string.price_a_med_details_coverage_with_limitations_quantity_limited)
                        }
                        if (drugPrice.coverage.limitedDaysSupply) {
                            add(R.string.price_a_med_details_coverage_with_limitations_days_supply_limited)
                        }
                        if (drugPrice.coverage.limitedFills) {
                            add(R.string.price_a_med_details_coverage_with_limitations_limited_fills_available)
                        }
                        if (drugPrice.coverage.stepTherapyRequired) {
                            add(R.string.price_a_med_details_coverage_with_limitations_step_therapy_required)
                        }
                        if (requiresClinicalReview) {
                            add(R.string.price_a_med_details_coverage_with_limitations_clinical_review_required)
                        } else if (drugPrice.coverage.priorAuthorizationRequired) {
                            add(R.string.price_a_med_details_coverage_with_limitations_prior_authorization_required)
                        }
                    }

                    // Each resource id is resolved and the texts are joined with newlines, one
                    // limitation per line.
                    textCoverageStatusMessage.text = messages.joinToString("\n", transform = ::resolveString)
                }
            }
        }
    }

    /**
     * Does nothing when pricingDetails is null, so the quantity text keeps its earlier content.
     * The subText is the same resource formatted with an empty string instead of the quantity.
     */
    fun bindQuantity(drugPrice: DrugPrice) {
        drugPrice.pricingDetails?.run {
            binding.textQuantity.text = BoldTextFormatter.format(
                context = context,
                fullText = getString(
                    R.string.price_a_med_quantity,
                    metricQuantityPriced.toString(),
                ),
                subText = getString(R.string.price_a_med_quantity, ""),
            )
        }
    }

    /**
     * The 30-day and 90-day branches differ only in the full text. Both pass the same supply label
     * as subText.
     */
    fun bindSupplyDuration(is30DaysSelected: Boolean) {
        when (is30DaysSelected) {
            true -> binding.textSupplyDuration.text = BoldTextFormatter.format(
                context = context,
                fullText = getString(R.string.price_a_med_supply_30_days),
                subText = getString(R.string.price_a_med_supply),
            )

            false -> binding.textSupplyDuration.text = BoldTextFormatter.format(
                context = context,
                fullText = getString(R.string.price_a_med_supply_90_days),
                subText = getString(R.string.price_a_med_supply),
            )
        }
    }

    /**
     * Called from showPriceDetails in place of bindQuantity when the quote has no pricing details.
     * It reuses the quantity label with an empty argument.
     */
    fun bindQuantityUnavailable() {
        binding.textQuantity.text = BoldTextFormatter.format(
            context = context,
            fullText = getString(R.string.price_a_med_quantity_not_available),
            subText = getString(R.string.price_a_med_quantity, ""),
        )
    }

    /**
     * The no-pricing counterpart of bindSupplyDuration. It keeps the same supply label as subText.
     */
    fun bindSupplyUnavailable() {
        binding.textSupplyDuration.text = BoldTextFormatter.format(
            context = context,
            fullText = getString(R.string.price_a_med_supply_not_available),
            subText = getString(R.string.price_a_med_supply),
        )
    }

    /**
     * Hides the days-supply choice. showRetailLimit shows it again.
     */
    override fun showBreakdown() {
        binding.radioGroupDaysSupply.hide()
    }

    /**
     * Each call replaces the banner's composition. The strategy disposes it when the view tree's
     * lifecycle is destroyed, so it does not outlive the fragment's view.
     */
    override fun showCovered() {
        binding.medicarePaymentPlanMessageBanner.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                renderMedicareBanner(this@apply)
            }
        }
    }

    /**
     * Hides only the Medicare banner view. The price fields stay visible.
     */
    override fun hidePrices() {
        binding.medicarePaymentPlanMessageBanner.hide()
    }

    /**
     * Wraps the banner in the app theme so MaterialTheme colors and LocalAppDimens resolve inside
     * it.
     */
    @Composable
    private fun renderMedicareBanner(view: ComposeView) =
        MobilePatientAndroidTheme {
            renderMedicareBannerContent(view)
        }

    @Composable
    private fun renderMedicareBannerContent(view: ComposeView) {
        Column {
            // Both strings are read from the ComposeView's resources rather than through a
            // composable resource lookup.
            val messageBannerMessage = view.resources.getString(R.string.medicare_plan_price_med_info_banner_message)
            val messageBannerButton = view.resources.getString(R.string.medicare_plan_price_med_info_banner_button)

            InformationMessageBannerContent(
                bannerTitle = messageBannerMessage,
                bannerButtonMessage = messageBannerButton,
                handleButtonClick = ::onMedicareBannerButtonClick,
            )
            // A full-width gap in the theme background color, spacingMedium tall, followed by a
            // divider, separates the banner from the content below.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .height(LocalAppDimens.current.spacingMedium),
            )
            DividerPrimary()
        }
    }

    /**
     * Tells the presenter about the tap before showing the benefit dialog on the parent fragment
     * manager.
     */
    private fun onMedicareBannerButtonClick() {
        presenter.onZalnoTroDetailsClicked()
        dialogManager.showDialog(parentFragmentManager, MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment())
    }

    /**
     * Binds everything the presenter knows about the quote. The header fields are always set.
     * Supply and quantity depend on pricing details, and the cost and coverage section depends on
     * a non-null drugPrice.
     */
    override fun showPriceDetails(
        medication: ZalnoTroDrug,
        doseQuantity: Double?,
        zipCode: String,
        selectedMember: Member,
        drugPrice: DrugPrice?,
        lineOfBusiness: LineOfBusiness,
        pharmacyName: String?,
        is30DaysSelected: Boolean,
        isMailOnly: Boolean,
        clinicalReviewRequired: Boolean,
    ) {
        with(binding) {
            // Falls back to fullName when name is null.
            textDrugName.text = medication.name ?: medication.fullName
            textStrengthAndForm.text = medication.strengthAndForm
            // The brand line is visible only when brandName is non-null. Otherwise it is hidden,
            // so no stale brand remains.
            when (medication.brandName != null) {
                true -> {
                    textBrandName.text = getString(R.string.price_a_med_details_brand_name, medication.brandName)
                    textBrandName.show()
                }

                false -> {
                    textBrandName.hide()
                }
            }
            // Mail-only pharmacies have no zip line. Otherwise the zip is shown in a formatted
            // string.
            when (isMailOnly) {
                true -> {
                    textZip.hide()
                }

                false -> {
                    textZip.show()
                    textZip.text = getString(R.string.price_a_med_details_zip_code, zipCode)
                }
            }
            // The badge shows the first element of preferredName and the birth year as text.
            memberBadge.setNameAndBirthYear(
                name = selectedMember.preferredName.first,
                birthYear = selectedMember.birthDate.year.toString(),
            )
            // Frequency of use is shown only when a dose quantity is known, because the display
            // name is computed from it.
            if (doseQuantity != null) {
                textFrequencyOfUse.show()
                textFrequencyOfUse.text = medication.frequencyOfUse.getDosageDisplayName(
                    requireContext(),
                    doseQuantity,
                )
            } else {
                textFrequencyOfUse.hide()
            }
            // The condition (A or B) and B reduces to B, so lineOfBusiness does not affect the
            // result. A null or blank pharmacyName gives the delivery text, and any other value
            // gives the retail text with that name. For example, NOT_APPLICABLE with "" still
            // shows delivery.
            textPharmacyType.text = BoldTextFormatter.format(
                context = context,
                fullText = when (
                    (lineOfBusiness != LineOfBusiness.NOT_APPLICABLE || pharmacyName.isNullOrBlank()) &&
                    (pharmacyName.isNullOrBlank())
                ) {
                    true -> getString(R.string.price_a_med_pharmacy_delivery)
                    false -> getString(R.string.price_a_med_pharmacy_retail, pharmacyName)
                },
                subText = getString(R.string.price_a_med_pharmacy),
            )
            // Supply and quantity are bound together from the same check. A null price or null
            // pricing details shows both as unavailable.
            if (drugPrice?.pricingDetails != null) {
                bindSupplyDuration(is30DaysSelected)
                bindQuantity(drugPrice)
            } else {
                bindSupplyUnavailable()
                bindQuantityUnavailable()
            }
            // With a null drugPrice the cost and coverage views are not touched, so they keep
            // whatever they already showed.
            if (drugPrice != null) {
                bindDrugPrice(
                    requiresClinicalReview = clinicalReviewRequired,
                    drugPrice = drugPrice,
                )
            }
        }
    }

    /**
     * Opens the covered dialog, passing whether the pharmacy is retail and its name.
     */
    override fun showStatus(isRetailPharmacy: Boolean, pharmacyName: String?) = findNavController().navigate(ZalnoTroDialogDirections.coveredDialog(isRetailPharmacy, pharmacyName))

    /**
     * Hides the request button. showCoveredWithLimits shows it again.
     */
    override fun showNotAvailable() = binding.requestRxButton.hide()

    override fun showTitle(pharmacyName: String) = appBarViewModel.setTitle(pharmacyName)

    /**
     * Reuses showTitle with the home-delivery pharmacy text.
     */
    override fun showLoadingState() = showTitle(getString(R.string.price_a_med_details_home_delivery_pharmacy))

    override fun showRetailLimit() = binding.radioGroupDaysSupply.show()

    /**
     * hideRetailLimit and hideCovered both open the outside-of-plan dialog, with false and true
     * respectively.
     */
    override fun hideRetailLimit() = findNavController().navigate(ZalnoTroDialogDirections.outsideOfPlanDialog(false))

    override fun hideCovered() = findNavController().navigate(ZalnoTroDialogDirections.outsideOfPlanDialog(true))

    override fun showDrug(medicine: ZalnoTroDrug) = navigator.navigateToDrugPrice(medicine)

    override fun hideOutsidePlan() = findNavController().navigate(ZalnoTroDialogDirections.notCoveredDialog())

    /**
     * Forwards every limitation flag and the retail refill limit by name to the
     * covered-with-limitations dialog.
     */
    override fun showRefillLimits(
        limitedDaysSupply: Boolean,
        limitedFills: Boolean,
        limitedQuantity: Boolean,
        priorAuthorizationRequired: Boolean,
        clinicalReviewRequired: Boolean,
        retailRefillLimit: RetailRefillLimit?,
        stepTherapyRequired: Boolean,
    ) = findNavController().navigate(ZalnoTroDialogDirections.coveredWithLimitationsDialog(
        retailRefillLimit = retailRefillLimit,
        limitedDaysSupply = limitedDaysSupply,
        limitedFills = limitedFills,
        limitedQuantity = limitedQuantity,
        priorAuthorizationRequired = priorAuthorizationRequired,
        clinicalReviewRequired = clinicalReviewRequired,
        stepTherapyRequired = stepTherapyRequired,
    ))

    override fun hideStopCode() = findNavController().navigate(ZalnoTroDialogDirections.consultHealthPlanDialog())

    override fun showCoveredWithLimits() = binding.requestRxButton.show()

    /**
     * The stop-code dialog is shown through DialogManager, not the navigation controller.
     */
    override fun showStopCode(stopCode: StopCodeType) = dialogManager.showStopCodeDialog(stopCode)

    override fun showOutsidePlan() = findNavController().navigate(ZalnoTroDialogDirections.notAbleToQuoteDialog())

    /**
     * Injection must come first. presenter, fragmentScopedCacheManager and profileRepository are
     * lateinit and throw if read before inject. The interactor is set here, before onViewCreated
     * calls attachView. A new model is built on every attach.
     */
    override fun onAttach(context: Context) {
        injector.run {
            inject(this@ZalnoTroPharmacyPricingDetailsFragment)
        }
        presenter.run {
            interactor = ZalnoTroModel(
                    zalnoTroCache = fragmentScopedCacheManager.getCache(this@ZalnoTroPharmacyPricingDetailsFragment, "PRICE_A_MED_DRUG_CACHE_KEY"),
                    profileRepository = profileRepository,
                    medication = navArgs.medicine,
                    drugPriceQuote = navArgs.priceQuote,
                )
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not attached to the container because the fragment framework adds the
        // returned root itself.
        binding = ZalnoTroPharmacyPricingDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching before super.onDestroyView releases the presenter's reference to this view while
     * the binding is still valid.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method reference matches OnCheckedChangeListener's (group, checkedId) signature.
        binding.radioGroupDaysSupply.setOnCheckedChangeListener(::onDaysSupplyChanged)
        binding.requestRxButton.setOnClickListener {
            onRequestRxTapped()
        }
        // Listeners are already wired when the presenter receives the view.
        presenter.attachView(this)
        setUpAppBar()
    }

    companion object
}
