/*
 * EnrollmentDecisionProvider with a fixed decision: getDecision returns the constructor value.
 * onDecision submits that value with the prescription to PrescriptionManager and passes the
 * caller's callback through. onStart asks the manager to invalidateAndNotify.
 */
package app.presentation

import app.callbacks.EmptyCallback
import app.prescription2.PrescriptionManager
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class ConsentInteractor(
    private val consentDecision: EnrollmentConsentDecision,
    val prescription: Prescription,
    private val prescriptionRepository: PrescriptionManager
) :
    EnrollmentDecisionProvider {
    override fun getDecision() = consentDecision

    override fun onStart() {
        prescriptionRepository.invalidateAndNotify()
    }

    override fun onDecision(callback: EmptyCallback) {
        prescriptionRepository.submitEnrollmentConsent(prescription, getDecision(), callback)
    }
}
