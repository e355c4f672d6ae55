/*
 * Presenter for the fingerprint setup failure screen: it reports the failure to analytics, and
 * going back moves the view to its next destination.
 */
package app.fingerprint

import app.analytics.CheckoutActions

class FingerprintSetupFailurePresenter(
    private val analyticsTracker: CheckoutActions
) : BaseSetupFailurePresenter() {

    override fun trackSetupFailure() {
        analyticsTracker.trackFingerprintSetupFailure()
    }

    override fun goBack() {
        view?.navigateNext()
    }
}
