/*
 * Runs the screen where a user starts a new prescription request: they open a medication search,
 * pick which member it is for from a spinner, and press a start button. The fragment is a passive
 * view: every user action goes to MeldeRelMainPresenter, and the presenter calls back through the
 * MeldeRelView overrides to show dialogs, toggle widgets or navigate. The calls must run in order:
 * onAttach injects fields, builds the fragment-scoped cache and gives the presenter its
 * interactor; onViewCreated wires listeners and attaches the view; onDestroyView detaches it. The
 * cache under "REQUEST_AN_RX_DRUG_CACHE_KEY" holds the member and the selected drug, and the
 * interactor works on that state.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import ui.composables.clickable
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.MeldeRelBinding as MeldeRelFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import components.FullScreenErrorRxDescriptionText
import components.FullScreenErrorRxTitle
import dagger.Lazy
import drugsearch.DrugSearchPresenter
import app.ui.dialogs.FullScreenErrorDialog
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.phone.PhoneNumberFormatter
import app.profile2.ProfileRepository
import app.melderel.MeldeRelFragmentArgs as MeldeRelDrugFragmentArgs
import app.melderel.MeldeRelInteractorImpl
import app.melderel.MeldeRelDirections
import androidx.navigation.fragment.findNavController
import app.melderel.MeldeRelMainPresenter
import app.melderel.MeldeRelView
import ui.spinner.HeaderSpinnerAdapter
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.util.dialPhone
import app.ui.util.suppressAccessibilityForDelay
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.hide as remove
import app.ui.setOnViewClick
import app.ui.show

/**
 * Receives drug picks from MeldeRelSearchBarFragment through DrugSelectionListener and presenter
 * callbacks through MeldeRelView.
 */
class MeldeRelFragment :
    Fragment(),
    MeldeRelView,
    MeldeRelSearchBarFragment.DrugSelectionListener {

    /**
     * Its zalnoTroDrug becomes the starting selectedDrug in the cache's default value.
     */
    val navArgs by navArgs<MeldeRelDrugFragmentArgs>()

    /**
     * Assigned in onCreateView, so every binding access here assumes the view exists, between
     * onCreateView and onDestroyView.
     */
    var binding: MeldeRelFragmentBinding by viewBinding()

    /**
     * Assigned only in showMemberSelector and rebuilt on every call there.
     */
    private lateinit var memberAdapter: HeaderSpinnerAdapter<Member>

    /**
     * Runs at the end of onViewCreated; reset comes first so earlier screen settings do not carry
     * over before the title and animation are set.
     */
    private fun setupAppBar() {
        appBar.reset()
        appBar.setTitle(getString(R.string.request_a_new_rx_screen_title))

        appBar.prepareAnimation()
    }

    /**
     * Injection must come first because presenter, profileRepository and
     * fragmentScopedCacheManager are lateinit fields read below. If getActivityPresenter returns
     * null, nothing is injected and the next field access throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val activityPresenter = FragmentHelper.getActivityPresenter(this)
        activityPresenter?.injectMeldeRelFragment(this)

        // The defaultValue argument is built on every attach, before the call. So requireNotNull
        // throws IllegalArgumentException when no member is logged in, even if a cache for this
        // key already exists.
        val cache = fragmentScopedCacheManager.getOrCreateCache(
            scope = this,
            key = "REQUEST_AN_RX_DRUG_CACHE_KEY",
            defaultValue = MeldeRelCacheData(
                member = requireNotNull(profileRepository.getLoggedInMember()),
                selectedDrug = navArgs.zalnoTroDrug
            )
        )

        // The interactor is set here, before attachView in onViewCreated, so any presenter work
        // triggered by attaching can reach the repositories and the cache.
        presenter.interactor = MeldeRelInteractorImpl(
            profileRepository,
            meldeRelRepository,
            cache
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = MeldeRelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Tapping the field opens the search screen instead of editing in place, and the
            // selection action mode is turned off so text cannot be pasted in.
            editMedicationName.setOnClickListener { searchByName() }

            editMedicationName.disableSelectionActionMode()

            // The end icon is labelled as a clear action for accessibility, and it routes to
            // presenter.onStart.
            editMedicationLayout.setEndIconOnClickListener { presenter.onStart() }
            editMedicationLayout.endIconContentDescription =
                getString(R.string.request_a_new_rx_clear_content_description,
                    getString(R.string.request_a_new_rx_medication_name))

            // A member is reported only when the dropdown closes, not on every selection change.
            // The safe cast skips any selected item that is not a Member.
            spinnerMedicationFor.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
                override fun onOpened(spinner: Spinner) {
                    // N/A
                }
                override fun onClosed(spinner: Spinner) {
                    (spinner?.selectedItem as? Member)?.let { presenter.showMember(it) }
                }
            })

            buttonStartPrescriptionRequest.setOnClickListener { presenter.onNext() }

            textLearnMore.setOnViewClick { presenter.onReady() }
        }
        // Attached after the listeners are wired, so presenter callbacks find a fully set-up view.
        presenter.attachView(this)

        setupAppBar()
    }

    private fun searchByName() {
        // Pairs the layout with the shared element name "editText" so the search screen can
        // animate from this field.
        val searchTransition = binding.editMedicationLayout to "editText"

        navigator.navigateToMedicationDetails(
            binding.editMedicationName.text.toString(),
            FragmentNavigatorExtras(searchTransition)
        )
    }

    /**
     * Resolved through dagger Lazy on each access; Lazy returns the same instance every time.
     */
    private val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    override fun onDestroyView() {
        // Detached before super so the presenter stops calling view methods once the binding is
        // going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setMedicationText(medToPrice: String) {
        binding.editMedicationName.setText(medToPrice)
    }

    /**
     * The view is used only for its context, which dialPhone runs against.
     */
    private fun openMavenPhone(view: ComposeView, mavenPhone: String) = with(view.context) {
        dialPhone(mavenPhone)
    }

    /**
     * Used as the close icon handler; clearMavenErrorOnClose does the same removal for the primary
     * button.
     */
    private fun clearMavenErrorOnDismiss() {
        binding.filledByMavenErrorDialog.remove()
    }

    private fun clearMavenErrorOnClose() {
        with(binding) {
            filledByMavenErrorDialog.remove()
        }
    }

    /**
     * showDrugDialog and onShowStartButton both show the notice dialog, and hideDrugDialog and
     * dismissDialog both dismiss all dialogs.
     */
    override fun showDrugDialog() {
        dialogManager.showNoticeDialog()
    }

    override fun hideDrugDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun dismissDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun onShowStartButton() {
        dialogManager.showNoticeDialog()
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    /**
     * filledByMavenErrorDialog is a ComposeView in the layout. Each call replaces its content, its
     * composition is disposed when it leaves the window, and it stays visible until one of the
     * clear handlers hides it.
     */
    override fun showMavenError(drugName: String) = with(binding) {
        filledByMavenErrorDialog.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            setContent {
                MobilePatientAndroidTheme {
                    FullScreenErrorDialog(
                        content = {
                            with(LocalAppDimens.current) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(columnSpacing)
                                ) {
                                    FullScreenErrorRxTitle(
                                        title = stringResource(id = R.string.request_a_new_rx_maven_error_dialog_title, drugName),
                                        textAlign = TextAlign.Center
                                    )

                                    Spacer(modifier = Modifier.height(spacerHeight))

                                    // The formatted number is placed into the description and also
                                    // registered as the clickable span, so the tappable text
                                    // matches the displayed text exactly.
                                    val mavenPhone = PhoneNumberFormatter.formatNumber(
                                        stringResource(id = R.string.request_a_new_rx_maven_error_dialog_description_phone)
                                    )

                                    val description = stringResource(
                                        id = R.string.request_a_new_rx_maven_error_dialog_description_text,
                                        mavenPhone
                                    )

                                    FullScreenErrorRxDescriptionText(
                                        description = description,
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        textAlign = TextAlign.Center,
                                        clickedStringList = listOf(
                                            mavenPhone.clickable {
                                                // this@apply is the ComposeView, which is passed on
                                                // for its context.
                                                openMavenPhone(this@apply, mavenPhone)
                                            }
                                        )
                                    )
                                }
                            }
                        },
                        primaryButtonText = stringResource(id = R.string.common_close),
                        onCloseIconClick = ::clearMavenErrorOnDismiss,
                        onPrimaryButtonClick = ::clearMavenErrorOnClose,
                    )
                }
            }
        }.show()
    }

    /**
     * Builds the label from the member's first preferred name and birth year through the
     * parenthesis-suffix string, e.g. a first name and 1980 as the format arguments.
     */
    private fun formatMemberLabel(member: Member): String {
        return getString(
            R.string.common_parenthesis_suffix,
            member.preferredName.first,
            member.birthDate.year.toString(),
        )
    }

    /**
     * Produces the same text as formatMemberLabel and is passed to the adapter as its second
     * formatter.
     */
    private fun formatMemberLabelAlt(member: Member): String {
        return getString(
            R.string.common_parenthesis_suffix,
            member.preferredName.first,
            member.birthDate.year.toString(),
        )
    }

    /**
     * Does nothing when the fragment has no activity; otherwise it rebuilds the adapter with a
     * header prompt and selects the adapter position of selectedMember.
     */
    override fun showMemberSelector(memberList: List<Member>, selectedMember: Member?) {
        activity?.let {
            memberAdapter = HeaderSpinnerAdapter(
                it,
                memberList,
                getString(R.string.dose_reminders_create_select),
                ::formatMemberLabel,
                ::formatMemberLabelAlt
            )
            memberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            with(binding.spinnerMedicationFor) {
                suppressAccessibilityForDelay()
                adapter = memberAdapter
                setSelection(memberAdapter.getPosition(selectedMember))
            }
            // These three views are shown together here, and hideMedicationFor hides the same
            // three.
            binding.textMedicationFor.show()
            binding.spinnerMedicationFor.show()
            binding.underlineMedicationSpinner.show()

            // Report the initial selection to the presenter
            selectedMember?.let { presenter.showMember(it) }
        }
    }

    override fun hideMedicationFor() {
        binding.textMedicationFor.hide()
        binding.spinnerMedicationFor.hide()
        binding.underlineMedicationSpinner.hide()
    }

    override fun onNextStep() {
        navigator.navigateToNextStep()
    }

    /**
     * Disables the button without hiding it; showStartButton re-enables it.
     */
    override fun hideStartButton() {
        binding.buttonStartPrescriptionRequest.disable()
    }

    override fun showStartButton() {
        binding.buttonStartPrescriptionRequest.enable()
    }

    override fun onCancelRequest() {
        navigator.cancelMeldeRel()
    }

    override fun onRetry() {
        navigator.navigateToNewSearch()
    }

    override fun onNavigateBack() {
        navigator.navigateBack()
    }

    override fun showError() {
        dialogManager.showErrorDialog()
    }

    override fun showEmptyView() {
        // An empty result is shown as the network error dialog.
        dialogManager.showNetworkErrorDialog()
    }

    override fun showCoverageError() {
        dialogManager.showRequestFailedDialog()
    }

    override fun showNotAvailableForDelivery() {
        // These two destinations go through the NavController directly, not through navigator.
        findNavController().navigate(MeldeRelDirections.toNotAvailableForDeliveryDirections())
    }

    override fun showCoverageUnavailable() {
        findNavController().navigate(MeldeRelDirections.toNotCoveredDirections())
    }

    /**
     * Forwards a drug picked in the search bar fragment to the presenter.
     */
    override fun onDrugPicked(itemClicked: ZalnoTroDrug) {
        presenter.showDrug(itemClicked)
    }

    /**
     * The injected fields below are filled by injectMeldeRelFragment in onAttach.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var presenter: MeldeRelMainPresenter

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Passed to MeldeRelInteractorImpl as its second argument.
     */
    @Inject
    lateinit var meldeRelRepository: DrugSearchPresenter

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var profileRepository: ProfileRepository
}
