/*
 * Declares the same eight callbacks as PrescriptionConsentCallbacks, in the same order. Its
 * onDecision passes a Prescription together with an EnrollmentConsentDecision.
 */
package app.presentation;

import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

public interface PrescriptionConsentListener {
    void onBack();

    void onMessage(String prescriptionName);

    void onCancel();

    void onConfirm();

    void onDecision(Prescription prescription, EnrollmentConsentDecision enrollmentConsentDecision);

    void onDismiss();

    void onRetry();

    void onClose();
}
