/*
 * Presents per-channel delivery choices for the literature pack, explanation of benefits, annual
 * notice of change, coverage review and medicare plan, all held in the interactor. showSelections,
 * run from onSet, shows a section only when defaultPreferences has that channel. Each setter
 * writes one interactor field, mirrors it to the view and calls updateSaveState, which compares
 * currentPreferences with defaultPreferences. goPaperlessButtonClicked reuses those setters. save
 * turns the enabled fields into a CommunicationPreferencesRequest, and its callback hides loading
 * and then either shows a dialog or leaves the screen.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

class CommunicationOptionsPresenter(private val analyticsTracker: CheckoutActions) :
    BasePreferencesPresenter() {
    companion object {}

    override fun onSet() {
        showSelections()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackHideKeyboard()
    }

    /**
     * The option lands in defaultSmsSelection, which save sends as annualNoticeOfChangeChannel
     * when isSmsEnabled.
     */
    override fun setDefaultPhoneOption(option: Preferences.DefaultCommunicationOptionSelection) {
        interactor.defaultSmsSelection = option
        view?.setDefaultPhoneOption(option)
        updateSaveState()
    }

    override fun handleBackNavigation() {
        // With unsaved changes Cancel shows the phone section instead of closing through
        // navigateBack.
        if (hasChanges()) view?.showPhoneSection()
        else view?.navigateBack()
    }

    /**
     * The option lands in defaultMailSelection, which save sends as coverageReviewChannel when
     * isAuthorizationEnabled.
     */
    override fun setDefaultSmsOption(option: Preferences.DefaultCommunicationOptionSelection) {
        interactor.defaultMailSelection = option
        view?.setDefaultSmsOption(option)
        updateSaveState()
    }

    /**
     * TEXT is refused while isPaperless: the error is shown and the method returns before storing
     * anything, so explanationOfBenefits and the save state stay as they were. Any other option,
     * or TEXT once getData has cleared isPaperless, is stored and the benefit options are redrawn
     * from interactor.languages.
     */
    override fun setExplanationOfBenefits(option: Preferences.ExplanationOfBenefitsOption) {
        if (option == Preferences.ExplanationOfBenefitsOption.TEXT && interactor.isPaperless) {
            view?.showError()
            return
        }
        interactor.explanationOfBenefits = option
        view?.showBenefitOptions(interactor.languages, option)
        updateSaveState()
    }

    // Moves every channel that is still on paper to an electronic option
    override fun goPaperlessButtonClicked() {
        // Each channel test goes through ?. and == true, so a channel absent from
        // defaultPreferences is skipped and its selection is left alone. The test reads the
        // defaultPreferences value, not the current selection.
        if (interactor.defaultPreferences.literaturePackChannel?.isNotPaperless == true) {
            setDefaultMailOption(Preferences.DefaultCommunicationOptionSelection.EMAIL)
        }
        // Unlike the other channels, this one tests the current explanationOfBenefits selection.
        // EMAIL wins over TEXT when languages holds both, and with neither present nothing
        // changes. TEXT can still be refused by setExplanationOfBenefits while isPaperless is set.
        if (interactor.defaultPreferences.explanationOfBenefitsChannel != null &&
            interactor.explanationOfBenefits.isNotPaperless
        ) {
            val languages = interactor.languages
            when {
                languages.contains(Preferences.ExplanationOfBenefitsOption.EMAIL) -> {
                    setExplanationOfBenefits(Preferences.ExplanationOfBenefitsOption.EMAIL)
                }
                languages.contains(Preferences.ExplanationOfBenefitsOption.TEXT) -> {
                    setExplanationOfBenefits(Preferences.ExplanationOfBenefitsOption.TEXT)
                }
            }
        }
        if (interactor.defaultPreferences.annualNoticeOfChangeChannel?.isNotPaperless == true)
            setDefaultPhoneOption(Preferences.DefaultCommunicationOptionSelection.EMAIL)
        if (interactor.defaultPreferences.coverageReviewChannel?.isNotPaperless == true)
            setDefaultSmsOption(Preferences.DefaultCommunicationOptionSelection.EMAIL)
        // This channel also needs isPhoneEnabled, the same condition under which showSelections
        // displays it.
        if (interactor.isPhoneEnabled &&
            interactor.defaultPreferences.medicarePlanChannel?.isNotPaperless == true
        ) {
            setDefaultEmailOption(Preferences.DefaultCommunicationOptionSelection.EMAIL)
        }
    }

    /**
     * The option lands in defaultEmailSelection, which save sends as literaturePackChannel when
     * isEmailEnabled.
     */
    override fun setDefaultMailOption(option: Preferences.DefaultCommunicationOptionSelection) {
        interactor.defaultEmailSelection = option
        view?.setDefaultMailOption(option)
        updateSaveState()
    }

    /**
     * The option lands in defaultPhoneSelection, which save sends as medicarePlanChannel when
     * isFaxEnabled.
     */
    override fun setDefaultEmailOption(option: Preferences.DefaultCommunicationOptionSelection) {
        interactor.defaultPhoneSelection = option
        view?.setDefaultEmailOption(option)
        updateSaveState()
    }

    override fun save() {
        // Choices are tracked before the request, only for the four channels gated by
        // isEmailEnabled, isSmsEnabled, isAuthorizationEnabled and isMailEnabled.
        if (interactor.isEmailEnabled) analyticsTracker.trackLitpackCommunicationChoice(interactor.defaultEmailSelection)
        if (interactor.isSmsEnabled) analyticsTracker.trackAnnualNoticeChoice(interactor.defaultSmsSelection)
        if (interactor.isAuthorizationEnabled) analyticsTracker.trackCoverageReviewChoice(interactor.defaultMailSelection)
        if (interactor.isMailEnabled) analyticsTracker.trackExplanationOfBenefitsChoice(interactor.explanationOfBenefits)
        // Loading is shown before the request is sent, so the view reacts before any result
        // arrives.
        view?.showLoading()
        // A disabled channel is sent as null, and so is an enabled one left at NO_SELECTION, since
        // both converters return null for it. For example, with only isSmsEnabled true and
        // defaultSmsSelection TEXT, the request carries annualNoticeOfChangeChannel "TEXT" and
        // null in every other field.
        interactor.submitPreferences(
            CommunicationPreferencesRequest(
                literaturePackChannel = (
                    if (interactor.isEmailEnabled) selectionToString(interactor.defaultEmailSelection)
                    else null
                    ),
                annualNoticeOfChangeChannel = (
                    if (interactor.isSmsEnabled) selectionToString(interactor.defaultSmsSelection)
                    else null
                    ),
                coverageReviewChannel = (
                    if (interactor.isAuthorizationEnabled) selectionToString(interactor.defaultMailSelection)
                    else null
                    ),
                explanationOfBenefitsChannel = (
                    if (interactor.isMailEnabled) explanationOptionToString(
                            interactor.explanationOfBenefits
                        )
                    else null
                    ),
                medicarePlanChannel = (
                    if (interactor.isFaxEnabled) selectionToString(interactor.defaultPhoneSelection)
                    else null
                    ),
            ),
            object : ResultCallback<CommunicationPreferencesResponse>() {
                // Both failure paths hide loading and keep the screen and every interactor
                // selection as they were.
                override fun onError(error: ApiError) {
                    view?.hideLoading()
                    view?.showErrorDialog()
                }

                override fun onNoConnection() {
                    view?.hideLoading()
                    view?.showConnectionErrorDialog()
                }

                // Selections are read from the interactor when the response arrives, not captured
                // when save ran. onPauseFragment puts the view in the unchanged state before it
                // navigates back.
                override fun onValue(response: CommunicationPreferencesResponse) {
                    if (interactor.isEmailEnabled) {
                        analyticsTracker.trackLitpackChoiceClick(interactor.defaultEmailSelection)
                    }
                    if (interactor.isSmsEnabled) {
                        analyticsTracker.trackAnnualNoticeSubmitted(interactor.defaultSmsSelection)
                    }
                    if (interactor.isAuthorizationEnabled) {
                        analyticsTracker.trackCoverageReviewClick(interactor.defaultMailSelection)
                    }
                    if (interactor.isMailEnabled) {
                        analyticsTracker.trackExplanationOfBenefitsSubmitted(interactor.explanationOfBenefits)
                    }
                    view?.onPauseFragment()
                    view?.hideLoading()
                    view?.navigateBack()
                }
            }
        )
    }

    override fun getData() {
        // Paperless is left only when a non-blank phone number exists. TEXT is set directly, and
        // isPaperless is cleared first, so the TEXT refusal in setExplanationOfBenefits
        // would not apply here anyway.
        if (interactor.isPaperless && !interactor.phoneNumber.isNullOrBlank()) {
            interactor.isPaperless = false
            interactor.explanationOfBenefits = Preferences.ExplanationOfBenefitsOption.TEXT
            view?.showBenefitOptions(interactor.languages, Preferences.ExplanationOfBenefitsOption.TEXT)
            // The new explanationOfBenefits must be compared against defaultPreferences, so the
            // save state is refreshed here. When phoneNumber is null or blank, the whole block is
            // skipped.
            updateSaveState()
        }
    }

    /**
     * The when covers every enum constant without an else, so a new constant fails to compile
     * until it is mapped. NO_SELECTION yields null, which save sends as a null field.
     */
    private fun selectionToString(selection: Preferences.DefaultCommunicationOptionSelection): String? =
        when (selection) {
            Preferences.DefaultCommunicationOptionSelection.MAIL -> {
                "MAIL"
            }
            Preferences.DefaultCommunicationOptionSelection.EMAIL -> {
                "EMAIL"
            }
            Preferences.DefaultCommunicationOptionSelection.TEXT -> {
                "TEXT"
            }
            Preferences.DefaultCommunicationOptionSelection.CALL -> {
                "CALL"
            }
            Preferences.DefaultCommunicationOptionSelection.NONE -> {
                "NONE"
            }
            Preferences.DefaultCommunicationOptionSelection.NO_SELECTION -> {
                null
            }
        }

    /**
     * Same mapping for the explanation-of-benefits options, where NO_SELECTION again gives null.
     */
    private fun explanationOptionToString(selection: Preferences.ExplanationOfBenefitsOption): String? =
        when (selection) {
            Preferences.ExplanationOfBenefitsOption.EMAIL -> {
                "EMAIL"
            }
            Preferences.ExplanationOfBenefitsOption.MAIL -> {
                "MAIL"
            }
            Preferences.ExplanationOfBenefitsOption.TEXT -> {
                "TEXT"
            }
            Preferences.ExplanationOfBenefitsOption.NO_SELECTION -> null
        }

    /**
     * Unsaved changes are whatever makes currentPreferences differ from defaultPreferences under equals.
     */
    private fun hasChanges(): Boolean =
        interactor.currentPreferences != interactor.defaultPreferences

    /**
     * Each section is shown and set to the interactor's current selection only when
     * defaultPreferences has that channel; otherwise it is hidden. The medicare plan section also
     * needs isPhoneEnabled. The closing updateSaveState makes edits the interactor already holds
     * show as pending right away.
     */
    override fun showSelections() {
        view?.showGoPaperlessCard()
        if (interactor.defaultPreferences.literaturePackChannel != null) {
            view?.showLanguageSection()
            view?.setDefaultMailOption(interactor.defaultEmailSelection)
        } else view?.hideLiteraturePackPreference()
        if (interactor.defaultPreferences.explanationOfBenefitsChannel != null) {
            view?.showExplanationOfBenefitsPreference()
            view?.showBenefitOptions(interactor.languages, interactor.explanationOfBenefits)
        } else view?.hideExplanationOfBenefitsPreference()
        if (interactor.defaultPreferences.annualNoticeOfChangeChannel != null) {
            view?.showMailSection()
            view?.setDefaultPhoneOption(interactor.defaultSmsSelection)
        } else view?.hideAnnualNoticeOfChangePreference()
        if (interactor.defaultPreferences.coverageReviewChannel != null) {
            view?.showDefaultsSection()
            view?.setDefaultSmsOption(interactor.defaultMailSelection)
        } else view?.hideCoverageReviewPreference()
        if (interactor.isPhoneEnabled &&
            interactor.defaultPreferences.medicarePlanChannel != null
        ) {
            view?.showEmptyLanguages()
            view?.setDefaultEmailOption(interactor.defaultPhoneSelection)
        } else {
            view?.hideMedicarePlanPreference()
        }
        updateSaveState()
    }

    private fun updateSaveState() {
        // onRetry marks pending changes, onPauseFragment the unchanged state.
        if (hasChanges()) view?.onRetry() else view?.onPauseFragment()
    }
}
