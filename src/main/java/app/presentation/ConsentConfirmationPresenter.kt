/*
 * Confirmation-step presenter for enrollment consent. It maps the interactor's decision to a
 * confirmation string resource, and hideKeyboard calls analyticsTracker.trackConsentConfirmation.
 * onFullConsent submits the decision through interactor.onDecision and then drives the view from
 * the callback outcome. Success and API error both call interactor.onStart before updating the
 * view; the no-connection path does not.
 */
package app.presentation

import androidx.annotation.StringRes
import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.weltenia.medcopharmacy.R

class ConsentConfirmationPresenter(private val analyticsTracker: CheckoutActions) :
    ConsentFlowPresenter() {

    @StringRes
    override fun getFlowStep(): Int {
        // The when has no else, so it compiles only while it covers every decision value; adding a
        // value needs a branch here.
        return when (interactor.getDecision()) {
            EnrollmentConsentDecision.DECLINED -> R.string.dod_autorefill_consent_confirmation_do_not_renew
            EnrollmentConsentDecision.RENEWAL_CONSENT -> R.string.dod_autorefill_consent_confirmation_renew_and_stop
            EnrollmentConsentDecision.FULL_CONSENT -> R.string.dod_autorefill_consent_confirmation_renew_and_continue
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.trackConsentConfirmation()
    }

    override fun onFullConsent() {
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

    /**
     * Declining submits nothing; it only calls the view's onRetry.
     */
    override fun onDecline() {
        getView()?.onRetry()
    }
}
