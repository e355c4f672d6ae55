/*
 * Shows a screen of paperless-document preferences with up to five sections: literature pack,
 * explanation of benefits, annual notice of change, coverage review and Medicare plan. Each
 * section is a ComposeView backed by one MutableState list of options. The presenter drives the
 * screen through the view interface: show and hide calls reveal or remove sections, and the option
 * setters fill their lists. Option clicks flow back to matching presenter setters. onAttach must
 * inject and set the presenter's interactor before onStart attaches the presenter and onResume
 * loads data. A go-paperless card works out its eligibility from all five option lists and
 * recomputes it whenever any list is replaced.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import com.fentero.core.data.remote.profile.Preferences.ExplanationOfBenefitsOption
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.CommunicationPreferencesPaperlessBinding as CommunicationPreferencesPaperlessDocumentsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy as LazyInstance
import app.ui.disable
import app.ui.enable
import app.ui.hide
import app.ui.show
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.communication.preferences.BasePreferencesPresenter
import app.communication.preferences.CommunicationPreferencesRepository
import preferences.CommunicationPreferencesView
import preferences.GoPaperlessCard
import app.communication.preferences.PreferenceOption
import app.communication.preferences.PreferenceSection
import app.profile2.ProfileRepository
import ui.composables.buildStyledText
import app.ui.theme.MobilePatientAndroidTheme
import composables.text.BodyText

/**
 * Acts as the presenter's view and also receives alert-dialog button callbacks, which is how the
 * discard-changes dialog reports back.
 */
class CommunicationPreferencesPaperlessDocumentsFragment : Fragment(),
    CommunicationPreferencesView, AlertDialogFragment.AlertDialogListener {

    /**
     * Its interactor is assigned in onAttach. After that, lifecycle callbacks and the save button
     * reach it.
     */
    @Inject
    lateinit var presenter: BasePreferencesPresenter

    /**
     * Wrapped in the Lazy so the AppBarPresenter is resolved only when toolbar is first read,
     * which happens in setupAppBar.
     */
    @Inject
    lateinit var lazyAppBarHelper: LazyInstance<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var dialogManager: DialogManager

    var binding: CommunicationPreferencesPaperlessDocumentsFragmentBinding by viewBinding()

    /**
     * Obtained in onAttach from the fragment-scoped manager under a fixed key, then handed to the
     * repository that becomes the presenter's interactor.
     */
    private lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    val toolbar: AppBarPresenter get() = lazyAppBarHelper.get()

    /**
     * Each of these five states holds one section's options and starts empty. The Compose sections
     * and computeGoPaperlessEligibility both read them, so assigning a new list redraws that
     * section and re-evaluates the card. Explanation of benefits uses its own enum type.
     */
    private val literaturePackOptions =
        mutableStateOf<List<PreferenceOption<DefaultCommunicationOptionSelection>>>(emptyList())
    private val explanationOfBenefitsOptions =
        mutableStateOf<List<PreferenceOption<ExplanationOfBenefitsOption>>>(emptyList())
    private val annualNoticeOfChangeOptions =
        mutableStateOf<List<PreferenceOption<DefaultCommunicationOptionSelection>>>(emptyList())
    private val coverageReviewOptions =
        mutableStateOf<List<PreferenceOption<DefaultCommunicationOptionSelection>>>(emptyList())
    private val medicarePlanOptions =
        mutableStateOf<List<PreferenceOption<DefaultCommunicationOptionSelection>>>(emptyList())

    override fun onAttach(context: Context) {
        // Injection must happen here, before the lateinit fields are read below. If
        // getActivityPresenter yields null, the ?. call skips injection and the first lateinit
        // read throws.
        FragmentHelper.getActivityPresenter(this)?.injectCommunicationPreferencesPaperlessDocumentsFragment(this)
        super.onAttach(context)
        communicationPreferencesCache =
            fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // Set here so the interactor exists before presenter.attach in onStart and
        // presenter.getData in onResume.
        presenter.interactor =
            CommunicationPreferencesRepository(
                communicationPreferencesCache,
                profileRepository
            )
        // Passing this ties the callback to the fragment lifecycle, so it is active only while the
        // fragment is started. While it is active, back presses go to the presenter instead of the
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.handleBackNavigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored before returning so onViewCreated and every later view callback can reach the
        // section views.
        binding = CommunicationPreferencesPaperlessDocumentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with attach in onStart. Detaching before super stops the presenter from calling
        // view methods after the view is gone.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded each time the screen returns to the
        // foreground. onStart always runs first, so the presenter is already attached.
        presenter.getData()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save goes to the presenter. onPauseFragment disables this button and onRetry enables it
        // again.
        binding.buttonSave.setOnClickListener { presenter.save() }
        setupAppBar()
    }

    override fun showEmptyLanguages() {
        val paragraphText = getString(R.string.medicare_plan_communication_preference_message).buildStyledText(
            getString(R.string.medicare_plan_communication_preference_message_styled)
        )
        // Fills the Medicare plan section. Its options come from medicarePlanOptions, which this
        // fragment's setDefaultEmailOption fills, and a click sends the chosen value to
        // presenter.setDefaultEmailOption.
        binding.medicarePlanPreference.showPreference(
            paragraphText,
            medicarePlanOptions
        ) { presenter.setDefaultEmailOption(it) }
    }

    override fun onRetry() {
        binding.buttonSave.enable()
    }

    override fun showError() {
        // Navigates to a server-error screen, while showErrorDialog only shows a dialog over this
        // screen.
        navigator.showServerError()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun showConnectionErrorDialog() {
        dialogManager.showNetworkErrorDialog()
    }

    private fun setupAppBar() {
        // clearMenu() runs first so it cannot undo the settings applied after it.
        toolbar.clearMenu()
        toolbar.showNavigation()
        toolbar.setTitle(
            getString(R.string.communication_preferences_paperless_documents_label)
        )
    }

    override fun showGoPaperlessCard() {
        binding.goPaperlessCard.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives as
            // long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // derivedStateOf tracks the five MutableState reads inside
                // computeGoPaperlessEligibility and recomputes when any list is replaced. remember
                // keeps that derived state across recompositions, so the card recomposes only when
                // the Boolean changes.
                val eligible by remember { derivedStateOf { computeGoPaperlessEligibility() } }
                GoPaperlessCard(
                    onClick = { presenter.goPaperlessButtonClicked() },
                    eligible = eligible
                )
            }
            show()
        }
    }

    /**
     * True when every shown preference has a selection and all selections are electronic
     * (email, text or call).
     */
    fun computeGoPaperlessEligibility(): Boolean {
        // The out Enum<*> projection lets lists of the two different enum types share one list.
        val allOptions: List<List<PreferenceOption<out Enum<*>>>> = listOf(
            literaturePackOptions.value,
            explanationOfBenefitsOptions.value,
            annualNoticeOfChangeOptions.value,
            coverageReviewOptions.value,
            medicarePlanOptions.value
        )

        // A section counts as shown when its list is non-empty; hiding a section's view does not
        // clear its list. Example: literature pack [EMAIL selected, MAIL] and benefits [EMAIL,
        // MAIL, TEXT selected], with the rest empty. Every non-empty list has a selection, and
        // both selections are in the set, so the result is true. Selecting MAIL anywhere gives
        // false. If all five lists are empty, the first check passes but nothing is selected, so
        // the result is false.
        return allOptions.all { options ->
            if (options.isEmpty()) true else options.any { it.isSelected }
        } && allOptions.flatten().filter { it.isSelected }.let { selected ->
            selected.isNotEmpty() && setOf<Enum<*>>(
                DefaultCommunicationOptionSelection.EMAIL,
                DefaultCommunicationOptionSelection.TEXT,
                DefaultCommunicationOptionSelection.CALL,
                ExplanationOfBenefitsOption.EMAIL,
                ExplanationOfBenefitsOption.TEXT
            ).let { paperlessOptions ->
                selected.all { option -> paperlessOptions.contains(option.value) }
            }
        }
    }

    override fun showDefaultsSection() {
        // Fills the coverage review section from coverageReviewOptions. A click goes to
        // presenter.setDefaultSmsOption.
        binding.coverageReviewPreference.showPreference(
            getString(R.string.communication_preferences_paperless_documents_coverage_review_info).buildStyledText(
                getString(R.string.communication_preferences_paperless_documents_coverage_review_bold)
            ),
            coverageReviewOptions
        ) { presenter.setDefaultSmsOption(it) }
    }

    override fun showLanguageSection() {
        // Fills the literature pack section from literaturePackOptions. A click goes to
        // presenter.setDefaultMailOption.
        binding.literaturePackPreference.showPreference(
            getString(R.string.communication_preferences_paperless_documents_litpack_info).buildStyledText(
                getString(R.string.communication_preferences_paperless_documents_litpack_bold)
            ),
            literaturePackOptions
        ) { presenter.setDefaultMailOption(it) }
    }

    override fun showExplanationOfBenefitsPreference() {
        // Fills the explanation of benefits section from explanationOfBenefitsOptions, which
        // showBenefitOptions builds. A click goes to presenter.setExplanationOfBenefits.
        binding.explanationOfBenefitsPreference.showPreference(
            getString(R.string.communication_preferences_paperless_documents_eob_info).buildStyledText(
                getString(R.string.communication_preferences_paperless_documents_eob_bold)
            ),
            explanationOfBenefitsOptions
        ) { presenter.setExplanationOfBenefits(it) }
    }

    /**
     * Shared by all five sections. state.value is read inside the composition, so replacing the
     * list recomposes the section. Calling this again on the same view replaces its content.
     * show() makes the view visible again after one of the hide methods.
     */
    fun <T> ComposeView.showPreference(
        headerText: AnnotatedString,
        state: MutableState<List<PreferenceOption<T>>>,
        onOptionClick: (T) -> Unit
    ) {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MobilePatientAndroidTheme {
                PreferenceSection(
                    header = { BodyText(headerText) },
                    options = state.value,
                    onOptionClick = onOptionClick
                )
            }
        }
        show()
    }

    override fun hideAnnualNoticeOfChangePreference() {
        binding.annualNoticeOfChangePreference.hide()
    }

    override fun hideExplanationOfBenefitsPreference() {
        binding.explanationOfBenefitsPreference.hide()
    }

    override fun hideCoverageReviewPreference() {
        binding.coverageReviewPreference.hide()
    }

    override fun hideLiteraturePackPreference() {
        binding.literaturePackPreference.hide()
    }

    override fun hideMedicarePlanPreference() {
        binding.medicarePlanPreference.hide()
    }

    override fun showPhoneSection() {
        // Shows the discard-changes dialog with id 1 on the parent fragment manager. Its positive
        // answer arrives in onPositiveClick.
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 1)
    }

    override fun showMailSection() {
        // Fills the annual notice of change section from annualNoticeOfChangeOptions. A click goes
        // to presenter.setDefaultPhoneOption.
        binding.annualNoticeOfChangePreference.showPreference(
            getString(R.string.communication_preferences_paperless_documents_anoc_info).buildStyledText(
                getString(R.string.communication_preferences_paperless_documents_anoc_bold)
            ),
            annualNoticeOfChangeOptions
        ) { presenter.setDefaultPhoneOption(it) }
    }

    override fun showBenefitOptions(
        allowedOptions: List<ExplanationOfBenefitsOption>,
        selectedOption: ExplanationOfBenefitsOption
    ) {
        // Options always come out in the order EMAIL, MAIL, TEXT, whatever the order of
        // allowedOptions, and only allowed ones are added. Example: allowed [TEXT, MAIL] with
        // EMAIL selected gives [MAIL, TEXT] with neither selected. That list is non-empty yet has
        // no selection, so eligibility is false.
        val benefitsOptions = mutableListOf<PreferenceOption<ExplanationOfBenefitsOption>>()

        if (allowedOptions.contains(ExplanationOfBenefitsOption.EMAIL)) {
            benefitsOptions.add(
                PreferenceOption(
                    value = ExplanationOfBenefitsOption.EMAIL,
                    label = getString(R.string.communication_preferences_method_email),
                    isSelected = selectedOption == ExplanationOfBenefitsOption.EMAIL
                )
            )
        }

        if (allowedOptions.contains(ExplanationOfBenefitsOption.MAIL)) {
            benefitsOptions.add(
                PreferenceOption(
                    value = ExplanationOfBenefitsOption.MAIL,
                    label = getString(R.string.communication_preferences_method_mail),
                    isSelected = selectedOption == ExplanationOfBenefitsOption.MAIL
                )
            )
        }

        if (allowedOptions.contains(ExplanationOfBenefitsOption.TEXT)) {
            // Only the text option carries a disclaimer.
            benefitsOptions.add(
                PreferenceOption(
                    value = ExplanationOfBenefitsOption.TEXT,
                    label = getString(R.string.communication_preferences_method_text),
                    isSelected = selectedOption == ExplanationOfBenefitsOption.TEXT,
                    disclaimer = getString(R.string.communication_preferences_method_text_disclaimer)
                )
            )
        }

        // Assigning the whole list triggers recomposition of this section and the card's
        // eligibility.
        explanationOfBenefitsOptions.value = benefitsOptions
    }

    override fun setDefaultSmsOption(selectedOption: DefaultCommunicationOptionSelection) {
        // Always offers EMAIL and MAIL. If selectedOption is any other value, neither option is
        // selected, which makes go-paperless eligibility false while the list is non-empty.
        coverageReviewOptions.value = listOf(
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.EMAIL,
                label = getString(R.string.communication_preferences_method_email),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.EMAIL
            ),
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.MAIL,
                label = getString(R.string.communication_preferences_method_mail),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.MAIL
            )
        )
    }

    override fun setDefaultMailOption(selectedOption: DefaultCommunicationOptionSelection) {
        // Fills the literature pack list with the same EMAIL and MAIL pair.
        literaturePackOptions.value = listOf(
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.EMAIL,
                label = getString(R.string.communication_preferences_method_email),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.EMAIL
            ),
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.MAIL,
                label = getString(R.string.communication_preferences_method_mail),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.MAIL
            )
        )
    }

    override fun setDefaultEmailOption(selectedOption: DefaultCommunicationOptionSelection) {
        // Fills the Medicare plan list with the same EMAIL and MAIL pair.
        medicarePlanOptions.value = listOf(
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.EMAIL,
                label = getString(R.string.communication_preferences_method_email),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.EMAIL
            ),
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.MAIL,
                label = getString(R.string.communication_preferences_method_mail),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.MAIL
            )
        )
    }

    override fun setDefaultPhoneOption(selectedOption: DefaultCommunicationOptionSelection) {
        // Fills the annual notice of change list with the same EMAIL and MAIL pair.
        annualNoticeOfChangeOptions.value = listOf(
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.EMAIL,
                label = getString(R.string.communication_preferences_method_email),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.EMAIL
            ),
            PreferenceOption(
                value = DefaultCommunicationOptionSelection.MAIL,
                label = getString(R.string.communication_preferences_method_mail),
                isSelected = selectedOption == DefaultCommunicationOptionSelection.MAIL
            )
        )
    }

    override fun onPauseFragment() {
        // Disables save until onRetry enables it again.
        binding.buttonSave.disable()
    }

    override fun onPositiveClick(dialogId: Int) {
        // 1 is the id of the dialog shown in showPhoneSection
        if (dialogId == 1) {
            navigateBack()
        }
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    companion object
}
