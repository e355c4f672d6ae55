package communication

import app.communication.preferences.CommunicationPreferencesState
import app.communication.preferences.CommunicationPreferencesView
import app.core.mvp.StateHolder

/**
 * Presenter of the communication preferences overview (CommunicationPreferencesFragment);
 * PreferencesOverviewPresenter implements it. The fragment sets [interactor] before it attaches;
 * attaching records the screen view and binds the rows, and each row or change icon opens its
 * screen through one of the show methods.
 */
abstract class CommunicationPreferencesPresenter : StateHolder<CommunicationPreferencesView>() {
    lateinit var interactor: CommunicationPreferencesState

    abstract fun bindState()

    abstract fun trackScreen()

    abstract fun showTitleScreen()

    abstract fun showConfirmationScreen()

    abstract fun refreshLanguages()

    abstract fun showLanguageError()

    abstract fun showFooter()

    abstract fun showPaperlessOptions()

    abstract fun showRetry()

    abstract fun showEmptyState()

    abstract fun showBanner()

    override fun onSet() {
        trackScreen()
        bindState()
    }

    /** The overview has no text fields; nothing to hide. */
    override fun hideKeyboard() {}

    fun onPreferredCommunicationMethodClick() = showTitleScreen()

    fun onNotificationsClick() = showFooter()

    fun onHealthDataPrivacyClick() = showLanguageError()

    fun onPrescriptionPermissionsClick() = showConfirmationScreen()

    /** Paperless documents: showPaperlessOptions is the one that records the documents screen. */
    fun onDocumentsClick() = showPaperlessOptions()

    fun onPreferredLanguagesClick() = refreshLanguages()

    /** Change email. */
    fun onFirstAction() = showRetry()

    /** Change phone number. */
    fun onSecondAction() = showEmptyState()

    /** Change texting number. */
    fun onThirdAction() = showBanner()
}
