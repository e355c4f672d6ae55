/*
 * Shows a medication that cannot be delivered, with the member badge, drug name, strength and
 * form, an optional check-coverage line and a coverage-guide link, all driven by
 * MeldeRelFlowPresenter through NotAvailableForDeliveryView. onAttach gets or creates a
 * fragment-scoped cache and hands it to the presenter as a CacheMeldeRelDataSource. onViewCreated
 * builds the texts and listeners, then attaches the presenter, which later calls showMedication,
 * showStopCode, showErrorDialog or one of the navigation methods. Both link texts are built by
 * BoldTextFormatter, and their clicks report back to the presenter as flow-skipped or
 * flow-started.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import app.ui.binding.RxNotAvailableForDeliveryBinding as MeldeRelNotAvailableForDeliveryFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.hide
import app.ui.show
import app.analytics.FeatureFlags
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2
import dagger.Lazy as LazyProvider
import app.profile2.ProfileRepository
import app.melderel.CacheMeldeRelDataSource
import app.melderel.NotAvailableForDeliveryView
import app.melderel.MeldeRelFlowPresenter
import app.navigation3.BoldTextFormatter

class MeldeRelNotAvailableForDeliveryFragment : Fragment(), NotAvailableForDeliveryView {

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var presenter: MeldeRelFlowPresenter

    @Inject
    lateinit var lazyAppBarHelper: LazyProvider<AppBarPresenter>

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    var binding: MeldeRelNotAvailableForDeliveryFragmentBinding by viewBinding()

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectMeldeRelNotAvailableForDeliveryFragment(this)

        // Shared request-an-Rx cache, seeded with the current member when first created
        val cache = fragmentScopedCacheManager.getOrCreateCache(this, "REQUEST_AN_RX_DRUG_CACHE_KEY", MeldeRelCacheData(member = requireNotNull(profileRepository.getLoggedInMember())))
        // The default MeldeRelCacheData argument is evaluated on every attach, even when the cache
        // already exists, so requireNotNull throws IllegalArgumentException whenever no member is
        // logged in, and super.onAttach is then never reached.
        presenter.interactor = CacheMeldeRelDataSource(cache)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MeldeRelNotAvailableForDeliveryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonStartANewSearch.setOnClickListener { presenter.onFlowCompleted() }

        val profile = profileRepository.getProfile()

        // All three checks must pass. A null profile, null featureFlags, or a
        // shouldDisplayCheckCoverage that is null or false each leads to the else branch. If the
        // profile flag is true but isCheckCoverageEnabled() returns false, the line is hidden as
        // well.
        if (profile?.featureFlags != null && profile.featureFlags?.shouldDisplayCheckCoverage == true && appFeatureFlags.isCheckCoverageEnabled()) {
            binding.bulletPointUseCheckCoverage.show()
            binding.textUseCheckCoverage.show()
            binding.textUseCheckCoverage.text = getCheckCoverageText()
            // LinkMovementMethod lets the clickable spans from BoldTextFormatter receive taps;
            // without it the text would show but the links would not respond.
            binding.textUseCheckCoverage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.bulletPointUseCheckCoverage.hide()
            binding.textUseCheckCoverage.hide()
        }

        binding.textCoverageGuide.text = getCoverageGuideText()
        binding.textCoverageGuide.movementMethod = LinkMovementMethod.getInstance()

        // Attached only after the texts and listeners are set, so a presenter call to
        // showMedication writes into a fully prepared view.
        presenter.attachView(this)
        setupAppBar()
    }

    override fun showErrorDialog() {
        dialogManager.showGenericErrorDialog()
    }

    override fun navigateToNextStep() {
        navigator.navigateToNewSearch()
    }

    override fun showMedication(medication: ZalnoTroDrug, selectedMember: Member) {
        // The badge shows the member's preferred first name and the birth year as text, for
        // example a birthDate in 1984 gives "1984".
        binding.memberBadge.setNameAndBirthYear(selectedMember.preferredName.first, selectedMember.birthDate.year.toString())
        // A null drug name leaves textDrugName with whatever text it already had, while the
        // strength and form are always overwritten.
        medication.name?.let { binding.textDrugName.text = it }
        binding.textStrengthAndForm.text = medication.strengthAndForm
    }

    override fun showStopCode(stopCodeType: StopCodeType) {
        dialogManager.showStopCodeDialog(stopCodeType)
    }

    /** The check-coverage link opens drug pricing. */
    override fun startFlow() {
        navigator.navigateToDrugPricing()
    }

    fun getCoverageGuideText(): CharSequence {
        // Returns an empty string when the fragment has no activity, so nothing is clickable then;
        // otherwise both the primary and secondary link taps call onFlowSkipped.
        return activity?.let {
            BoldTextFormatter.formatWithLinks(
                context = it,
                fullString = R.string.request_a_new_rx_not_available_for_delivery_this_medication_isnt_available,
                firstStringToBold = R.string.request_a_new_rx_not_available_for_delivery_coverage_guide,
                clickListener = object : BoldTextFormatter.LinkClickListener {
                    override fun onPrimaryClick() {
                        presenter.onFlowSkipped()
                    }

                    override fun onSecondaryClick() {
                        presenter.onFlowSkipped()
                    }

                }
            )
        } ?: ""
    }

    fun getCheckCoverageText(): CharSequence {
        // Same construction as getCoverageGuideText, but both link taps call onFlowStarted; this
        // text is only used when the check-coverage line is shown.
        return activity?.let {
            BoldTextFormatter.formatWithLinks(
                context = it,
                fullString = R.string.request_a_new_rx_not_available_for_delivery_use_our_check_coverage_service,
                firstStringToBold = R.string.request_a_new_rx_not_available_for_delivery_check_coverage,
                clickListener = object : BoldTextFormatter.LinkClickListener {
                    override fun onPrimaryClick() {
                        presenter.onFlowStarted()
                    }

                    override fun onSecondaryClick() {
                        presenter.onFlowStarted()
                    }

                }
            )
        } ?: ""
    }

    private fun setupAppBar() {
        // Unlike the doctor-question screen, this one does not collapse the app bar; it sets the
        // title and animation and then clears the menu.
        with(appBar) {
            setTitle(getString(R.string.request_a_new_rx_screen_title))
            prepareAnimation()
            clearMenu()
        }
    }
}
