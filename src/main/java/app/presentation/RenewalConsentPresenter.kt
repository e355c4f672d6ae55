/*
 * Records decision-specific analytics on continue and submit, then drives the view. submitConsent
 * sends the decision through interactor.onDecision and reacts to the callback. Success and API
 * error also call interactor.onStart; the no-connection path does not.
 */
package app.presentation

import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

/**
 * Presenter for full and renewal-only enrollment consent
 */
class RenewalConsentPresenter (private val analyticsTracker: CheckoutActions): BaseConsentPresenter() {

    /**
     * Does nothing in this presenter, so no analytics event is sent here.
     */
    override fun hideKeyboard() {}

    override fun onContinue() {

        // A DECLINED decision matches neither branch, so no event is tracked, but onRetry still
        // runs.
        when {
            interactor.getDecision() == EnrollmentConsentDecision.FULL_CONSENT -> analyticsTracker.trackFullConsentContinue()
            interactor.getDecision() == EnrollmentConsentDecision.RENEWAL_CONSENT -> analyticsTracker.trackRenewalConsentContinue()
        }

        getView()?.onRetry()
    }

    override fun submitConsent() {
        // Analytics are tracked before the network submit, so the event is recorded even if the
        // submission later fails.
        when {
            interactor.getDecision() == EnrollmentConsentDecision.FULL_CONSENT -> analyticsTracker.trackFullConsentSubmit()
            interactor.getDecision() == EnrollmentConsentDecision.RENEWAL_CONSENT -> analyticsTracker.trackRenewalConsentSubmit()
        }

        getView()?.onCancel()
        interactor.onDecision(object : EmptyCallback() {
            override fun onNoConnection() {
                getView()?.onDismiss()
                getView()?.onRetry()
                getView()?.onClose()
            }

            override fun onSuccess() {
                getView()?.onDismiss()
                interactor.onStart()
                getView()?.onBack()
                getView()?.onRetry()
            }

            override fun onError(error: ApiError) {
                getView()?.onDismiss()
                interactor.onStart()
                getView()?.onRetry()
                getView()?.onConfirm()
            }
        })
    }
}
