/*
 * Implements ConsentDecisionView over one prescription and a PrescriptionManager: submitDecision
 * sends the stored prescription with the given decision and callback, and showProgress calls
 * invalidateAndNotify.
 */
package app.presentation

import app.callbacks.EmptyCallback
import app.prescription2.PrescriptionManager
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class PrescriptionConsentInteractorImpl(private val prescription: Prescription,
                                        private val prescriptionRepository: PrescriptionManager
)
    : ConsentDecisionView {

    /**
     * Returns the same instance on every call, so a presenter reading the drug name and one
     * submitting a decision see one prescription.
     */
    override fun getPrescription(): Prescription {
        return prescription
    }

    override fun submitDecision(consentDecision: EnrollmentConsentDecision, callback: EmptyCallback) {
        prescriptionRepository.submitEnrollmentConsent(prescription, consentDecision, callback)
    }

    override fun showProgress() {
        prescriptionRepository.invalidateAndNotify()
    }
}
