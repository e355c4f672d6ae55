/*
 * Wraps one prescription and an optional enrollment consent decision for the consent screens,
 * forwarding submissions and invalidation to PrescriptionManager.
 */
package app.presentation

import app.callbacks.EmptyCallback
import app.prescription2.PrescriptionManager
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision

class PrescriptionConsentInteractor(
    private val consentDecision: EnrollmentConsentDecision?,
    private val prescription: Prescription,
    private val prescriptionRepository: PrescriptionManager
) : EnrollmentConsentView, EnrollmentDecisionSource {

    /**
     * Leaves the stored decision null.
     */
    constructor(prescription: Prescription, prescriptionRepository: PrescriptionManager) :
        this(null, prescription, prescriptionRepository)

    /**
     * Uses the decision passed in, not the stored one.
     */
    override fun submitDecision(consentDecision: EnrollmentConsentDecision, callback: EmptyCallback) {
        prescriptionRepository.submitEnrollmentConsent(getPrescription(), consentDecision, callback)
    }

    /**
     * Same call as onStart: both invalidate the manager and notify.
     */
    override fun showProgress() {
        prescriptionRepository.invalidateAndNotify()
    }

    override fun getPrescription(): Prescription {
        return prescription
    }

    override fun getDecision() = consentDecision

    override fun onStart() {
        prescriptionRepository.invalidateAndNotify()
    }

    /**
     * Requires a stored decision; when it is null, the !! throws NullPointerException before any
     * request is sent.
     */
    override fun onDecision(callback: EmptyCallback) {
        prescriptionRepository.submitEnrollmentConsent(prescription, getDecision()!!, callback)
    }
}
