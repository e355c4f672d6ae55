/*
 * Drives the prescription consent dialog: full and renewal consent record an event and pass the
 * decision to the view's onDecision, while decline alone submits through the interactor. The
 * outcome of that request then selects which view calls follow.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class PrescriptionConsentDialogPresenter (
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : PrescriptionConsentPresenter() {

    override fun onSet() {
        // Reads the drug name from the interactor's prescription; interactor must be assigned
        // first or lateinit throws.
        getView()?.onMessage(interactor.getPrescription().drug.name)
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackEnrollmentConsentScreen()
    }

    override fun onFullConsent() {
        esiAnalyticsTracker.trackPrescriptionFullConsentSelected()
        getView()?.onDecision(interactor.getPrescription(), EnrollmentConsentDecision.FULL_CONSENT)
    }

    override fun onRenewalConsent() {
        esiAnalyticsTracker.trackPrescriptionRenewalConsentSelected()
        getView()?.onDecision(interactor.getPrescription(), EnrollmentConsentDecision.RENEWAL_CONSENT)
    }

    override fun onDecline() {
        // onCancel runs before the event is recorded and before the request starts.
        getView()?.onCancel()
        esiAnalyticsTracker.trackPrescriptionConsentDeclined()
        // Success and error call interactor.showProgress; only success calls onBack, only error
        // ends with onConfirm, and no-connection ends with onClose without showProgress.
        interactor.submitDecision(EnrollmentConsentDecision.DECLINED, object: EmptyCallback() {
            override fun onSuccess() {
                getView()?.onDismiss()
                interactor.showProgress()
                getView()?.onBack()
                getView()?.onRetry()
            }

            override fun onError(error: ApiError) {
                getView()?.onDismiss()
                interactor.showProgress()
                getView()?.onRetry()
                getView()?.onConfirm()
            }

            override fun onNoConnection() {
                getView()?.onDismiss()
                getView()?.onRetry()
                getView()?.onClose()
            }
        })
    }
}
