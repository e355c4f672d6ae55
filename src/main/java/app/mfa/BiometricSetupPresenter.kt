/*
 * Chooses what the setup screen shows and where it goes next from the interactor's flags. start
 * picks content for the SMS or email authenticator, and the toggle handlers store the
 * hide-setup-texts preference, log an analytics event and navigate. The view is reached by a safe
 * cast, so a view that is not a BiometricSetupView gets no calls.
 */
package app.mfa

import app.analytics.EsiAnalyticsTracker
import com.fentero.patient.ui.mfa.Authenticator

class BiometricSetupPresenter(
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : SetupPresenter() {

    override fun start() {
        when (interactor.authenticator) {
            is Authenticator.Sms -> (view as? BiometricSetupView)?.showSetupTexts()
            is Authenticator.Email -> {
                when {
                    interactor.isLoginFlow -> (view as? BiometricSetupView)?.showEmailContent()
                    // Checked only outside the login flow and before isTextConfigured, so with
                    // both flags true the enroll status wins.
                    interactor.shouldSetupBiometric -> (view as? BiometricSetupView)?.showEmailEnrollStatus()
                    interactor.isTextConfigured -> (view as? BiometricSetupView)?.showEmailActiveStatus()
                    else -> (view as? BiometricSetupView)?.showEmailContent()
                }
            }
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackKeyboardHidden()
    }

    override fun onBiometricToggled(isSet: Boolean) {
        when {
            // This path ends at checkout or home; the other branch opens a different screen.
            interactor.isLoginFlow || !interactor.isTextConfigured -> onFingerprintToggled(isSet)
            else -> {
                interactor.setHideSetupTexts(isSet)
                esiAnalyticsTracker.trackBiometricToggled()
                (view as? BiometricSetupView)?.navigateToSupportTickets()
            }
        }
    }

    override fun onFingerprintToggled(isSet: Boolean) {
        interactor.setHideSetupTexts(isSet)
        esiAnalyticsTracker.trackFingerprintToggled()
        if (interactor.isFromIntro) {
            (view as? BiometricSetupView)?.navigateToCheckout()
        } else (view as? BiometricSetupView)?.navigateHome()
    }
}
