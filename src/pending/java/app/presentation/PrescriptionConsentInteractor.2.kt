package app.presentation

import app.callbacks.EmptyCallback
import app.prescription2.PrescriptionManager
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class PrescriptionConsentInteractor(
    private val consentDecision: EnrollmentConsentDecision,
    val prescription: Prescription,
    private val prescriptionRepository: PrescriptionManager
) :
    EnrollmentDecisionSource {
    override fun getDecision() = consentDecision

    override fun onStart() {
        prescriptionRepository.invalidateAndNotify()
    }

    /**
     * Submits the decision fixed at construction. The callback later reports success, error or no
     * connection.
     */
    override fun onDecision(callback: EmptyCallback) {
        prescriptionRepository.submitEnrollmentConsent(prescription, getDecision(), callback)
    }
}
