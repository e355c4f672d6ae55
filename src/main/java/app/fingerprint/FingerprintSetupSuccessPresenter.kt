/*
 * Presenter for the setup success screen: it records a biometric setup success event and continues
 * by moving the view to its next destination.
 */
package app.fingerprint

import app.analytics.CheckoutActions

class FingerprintSetupSuccessPresenter(
    private val analyticsTracker: CheckoutActions
) : BaseSetupSuccessPresenter() {

    override fun trackSetupSuccess() {
        analyticsTracker.trackBioAuthSetupSuccess()
    }

    override fun continueToApp() {
        view?.navigateNext()
    }
}
