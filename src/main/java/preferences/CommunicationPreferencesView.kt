/*
 * Lists the calls made on the paperless documents screen: a default selection per channel (mail,
 * phone, SMS, e-mail), the explanation-of-benefits choices, section visibility, loading and error
 * states, retry, pause and leaving the screen.
 */
package preferences

import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import com.fentero.core.data.remote.profile.Preferences.ExplanationOfBenefitsOption

/**
 * The paperless documents screen as BasePreferencesPresenter drives it: one show/hide pair per
 * document section, the options of each section, the save button and the save dialogs.
 */
interface CommunicationPreferencesView {
    fun showGoPaperlessCard()

    fun showLanguageSection()
    fun hideLiteraturePackPreference()
    /**
     * Each channel has its own setter taking one DefaultCommunicationOptionSelection, so mail,
     * phone, SMS and e-mail defaults are set by four separate calls.
     */
    fun setDefaultMailOption(selectedOption: DefaultCommunicationOptionSelection)

    fun showExplanationOfBenefitsPreference()
    fun hideExplanationOfBenefitsPreference()
    fun showBenefitOptions(
        allowedOptions: List<ExplanationOfBenefitsOption>,
        selectedOption: ExplanationOfBenefitsOption
    )

    fun showMailSection()
    fun hideAnnualNoticeOfChangePreference()
    fun setDefaultPhoneOption(selectedOption: DefaultCommunicationOptionSelection)

    fun showDefaultsSection()
    fun hideCoverageReviewPreference()
    fun setDefaultSmsOption(selectedOption: DefaultCommunicationOptionSelection)

    fun showEmptyLanguages()
    fun hideMedicarePlanPreference()
    fun setDefaultEmailOption(selectedOption: DefaultCommunicationOptionSelection)

    fun onRetry()
    fun onPauseFragment()

    fun showError()
    fun showLoading()
    fun hideLoading()
    /**
     * showError, showErrorDialog and showConnectionErrorDialog are separate calls, so the caller
     * chooses between an error state, a general dialog and a connection dialog.
     */
    fun showErrorDialog()
    fun showConnectionErrorDialog()
    fun showPhoneSection()
    fun navigateBack()
}
