/*
 * Pushes a preferences summary into the view and records analytics for screen actions. bindState
 * reads the interactor's values and, for each one, calls one of two view methods depending on
 * whether the value is present or set. Most other overrides first record an event through the
 * CheckoutActions tracker and then forward the matching call to the view. Every view call goes
 * through enableEditing() with a safe call, so nothing reaches the view when it returns null,
 * while the analytics events are still recorded.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter
import communication.CommunicationPreferencesPresenter

class PreferencesOverviewPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : CommunicationPreferencesPresenter() {

    override fun bindState() {
        // Copied to a local so the null check smart-casts the value passed to setEmail.
        val textNumber = interactor.emailAddress
        // A null email address skips setEmail entirely rather than passing null on.
        if (textNumber != null) {
            enableEditing()?.setEmail(textNumber)
        }
        // Example: a null phone number gives only showDivider; a present one gives showDisclaimer
        // and then setPhone with the formatted number.
        if (interactor.phoneNumber == null) {
            enableEditing()?.showDivider()
        } else {
            enableEditing()?.showDisclaimer()
            enableEditing()?.setPhone(PhoneNumberFormatter.formatNumber(interactor.phoneNumber))
        }
        enableEditing()?.setLanguage(PhoneNumberFormatter.formatNumber(interactor.preferredLanguage))
        if (interactor.preferredChannel == null) {
            enableEditing()?.showPrescriptionPermission()
        } else {
            enableEditing()?.navigateBack()
        }
        if (interactor.phiAuthorizationIndicator == null) {
            enableEditing()?.hideKeyboard()
        } else {
            enableEditing()?.showHeader()
        }
        if (interactor.prescriptionPermission == null) {
            enableEditing()?.showPhoneError()
        } else {
            enableEditing()?.showEmailError()
        }
        if (interactor.isEnabled) {
            enableEditing()?.showAuthorization()
        } else {
            enableEditing()?.showNetworkError()
        }
        if (interactor.isOptedIn) {
            enableEditing()?.showDefaultOptions()
        } else {
            enableEditing()?.showToggle()
        }
        val isPaperless = interactor.languages
        // Example: null or an empty list leads to showSaveProgress; a list holding one language
        // leads to showSettings.
        if (isPaperless != null && !isPaperless.isEmpty()) {
            enableEditing()?.showSettings()
        } else {
            enableEditing()?.showSaveProgress()
        }
    }

    override fun trackScreen() {
        esiAnalyticsTracker.trackPreferencesOverviewViewed()
    }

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
     * Unlike the other overrides here, this records no analytics event.
     */
    override fun showEmptyState() {
        enableEditing()?.showEmptyState()
    }

    override fun showBanner() {
        esiAnalyticsTracker.trackBannerShown()
        enableEditing()?.showBanner()
    }
}
