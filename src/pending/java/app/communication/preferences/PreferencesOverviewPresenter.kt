package app.communication.preferences

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

/**
 * Binds the overview from the interactor. Every view call is a safe call, so nothing happens while
 * enableEditing() returns null.
 */
class PreferencesOverviewPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : ChooseAddressInteractor() {

    override fun bindState() {
        // Copied to a local so the null check smart-casts the value passed to setPhone.
        val textNumber = interactor.textNumber
        if (textNumber != null) {
            enableEditing()?.setPhone(textNumber)
        }
        // Each state field picks exactly one of two view calls, so every section gets set again on
        // each bind.
        if (interactor.phoneNumber == null) {
            enableEditing()?.showDivider()
        } else {
            enableEditing()?.showDisclaimer()
            enableEditing()?.setEmail(PhoneNumberFormatter.formatNumber(interactor.phoneNumber))
        }
        enableEditing()?.setLanguage(PhoneNumberFormatter.formatNumber(interactor.defaultEmailSelection))
        if (interactor.prescriptionPermission == null) {
            enableEditing()?.showPrescriptionPermission()
        } else {
            enableEditing()?.navigateBack()
        }
        if (interactor.explanationOfBenefitsPreference == null) {
            enableEditing()?.hideKeyboard()
        } else {
            enableEditing()?.showHeader()
        }
        if (interactor.defaultPhoneSelection == null) {
            enableEditing()?.showPhoneError()
        } else {
            enableEditing()?.showEmailError()
        }
        if (interactor.hasThirdPartyShareConsent) {
            enableEditing()?.showAuthorization()
        } else {
            enableEditing()?.showNetworkError()
        }
        if (interactor.hasPersonalHealthDataShareConsent) {
            enableEditing()?.showDefaultOptions()
        } else {
            enableEditing()?.showToggle()
        }
        val isPaperless = interactor.isPaperless
        // Null and empty are treated alike and both lead to showSaveProgress.
        if (isPaperless != null && !isPaperless.isEmpty()) {
            enableEditing()?.showSettings()
        } else {
            enableEditing()?.showSaveProgress()
        }
    }

    override fun trackScreen() {
        esiAnalyticsTracker.trackPreferencesOverviewViewed()
    }

    /**
     * Each show method below logs its analytics event before the view call, so the event is sent
     * even with no view.
     */
    override fun showTitleScreen() {
        esiAnalyticsTracker.trackTitleScreenShown()
        enableEditing()?.showTitle()
    }

    override fun showConfirmationScreen() {
        esiAnalyticsTracker.trackConfirmationScreenShown()
        enableEditing()?.showConfirmation()
    }

    override fun refreshLanguages() {
        esiAnalyticsTracker.trackLanguagesRefreshed()
        enableEditing()?.refreshLanguages()
    }

    override fun showLanguageError() {
        esiAnalyticsTracker.trackLanguageErrorShown()
        enableEditing()?.showLanguageError()
    }

    override fun showFooter() {
        esiAnalyticsTracker.trackFooterShown()
        enableEditing()?.showFooter()
    }

    override fun showPaperlessOptions() {
        esiAnalyticsTracker.trackPaperlessOptionsShown()
        enableEditing()?.showPaperlessOptions()
    }

    override fun showRetry() {
        esiAnalyticsTracker.trackRetryShown()
        enableEditing()?.showRetry()
    }

    /**
     * Unlike the other show methods, this one sends no analytics event.
     */
    override fun showEmptyState() {
        enableEditing()?.showEmptyState()
    }

    override fun showBanner() {
        esiAnalyticsTracker.trackBannerShown()
        enableEditing()?.showBanner()
    }
}
