/*
 * Drives the drug consent screen: each user action records one analytics event, then either
 * submits a consent decision through the interactor or hands the prescription and decision to the
 * view via onDecision. Submitted decisions go through submitConsent, which tells the view onCancel
 * first and then picks a sequence of view calls by how the request ended. Each view call uses ?.
 * and is skipped when getView() returns null.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class DrugConsentPresenter(
    val esiAnalyticsTracker: EsiAnalyticsTracker
) : ConsentFlowPresenterBase() {

    override fun onSet() {
        getView()?.onMessage(interactor.getPrescription().drug.name)
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackDrugConsentScreen()
    }

    override fun doNotRefill() {
        esiAnalyticsTracker.trackDrugConsentDeclined()
        submitConsent(EnrollmentConsentDecision.DECLINED)
    }

    /**
     * Submits the same DECLINED decision as doNotRefill; only the analytics event differs.
     */
    override fun renewDoNotRefill() {
        esiAnalyticsTracker.trackDrugConsentDeclineSkipped()
        submitConsent(EnrollmentConsentDecision.DECLINED)
    }

    override fun continueRefill() {
        esiAnalyticsTracker.trackDrugFullConsent()
        submitConsent(EnrollmentConsentDecision.FULL_CONSENT)
    }

    /**
     * Records the confirmation and passes FULL_CONSENT to the view without submitting anything
     * here; renewSkip does the same with RENEWAL_CONSENT.
     */
    override fun renewContinue() {
        esiAnalyticsTracker.trackDrugFullConsentConfirmed()
        getView()?.onDecision(interactor.getPrescription() , EnrollmentConsentDecision.FULL_CONSENT)
    }

    override fun stopRefill() {
        esiAnalyticsTracker.trackDrugRenewalConsent()
        submitConsent(EnrollmentConsentDecision.RENEWAL_CONSENT)
    }

    override fun renewSkip() {
        esiAnalyticsTracker.trackDrugRenewalConsentConfirmed()
        getView()?.onDecision(interactor.getPrescription() , EnrollmentConsentDecision.RENEWAL_CONSENT)
    }

    /**
     * Success and error both call interactor.showProgress after onDismiss; only success calls
     * onBack, only error ends with onConfirm, and no-connection skips showProgress and ends with
     * onClose.
     */
    fun submitConsent(decision: EnrollmentConsentDecision) {
        getView()?.onCancel()
        interactor.submitDecision(decision, object: EmptyCallback() {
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
