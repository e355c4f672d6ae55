/*
 * Drives the refill enrollment consent screen: onLoad submits DECLINED, onSubmit FULL_CONSENT and
 * onCancel RENEWAL_CONSENT, each after recording its own analytics event. All three go through
 * submitConsent, which calls the view's onCancel and then reacts to the outcome of the request.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class RefillEnrollmentConsentPresenter (val esiAnalyticsTracker: EsiAnalyticsTracker) : PrescriptionPresenterBase() {

    override fun onSet() {
        getView()?.onMessage(getInteractor().getPrescription().drug.name)
    }

    /**
     * Records the screen event; nothing here touches the keyboard.
     */
    override fun hideKeyboard() {
        esiAnalyticsTracker.trackEnrollmentConsentScreen()
    }

    override fun onLoad() {
        esiAnalyticsTracker.trackEnrollmentConsentDeclined()
        submitConsent(EnrollmentConsentDecision.DECLINED)
    }

    override fun onSubmit() {
        esiAnalyticsTracker.trackEnrollmentFullConsent()
        submitConsent(EnrollmentConsentDecision.FULL_CONSENT)
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackEnrollmentRenewalConsent()
        submitConsent(EnrollmentConsentDecision.RENEWAL_CONSENT)
    }

    private fun submitConsent(decision: EnrollmentConsentDecision) {
        // This is the view's onCancel, called through getView(), not this presenter's onCancel
        // override.
        getView()?.onCancel()
        getInteractor().submitDecision(decision, object: EmptyCallback() {
            // Success calls onDismiss, showProgress and onRetry but no onBack, unlike the two
            // other consent presenters.
            override fun onSuccess() {
                getView()?.onDismiss()
                getInteractor().showProgress()
                getView()?.onRetry()
            }

            override fun onError(error: ApiError) {
                getView()?.onDismiss()
                getInteractor().showProgress()
                getView()?.onRetry()
                getView()?.onConfirm()
            }

            // Unlike success and error, this path skips getInteractor().showProgress() and ends with
            // onClose.
            override fun onNoConnection() {
                getView()?.onDismiss()
                getView()?.onRetry()
                getView()?.onClose()
            }
        })
    }
}
