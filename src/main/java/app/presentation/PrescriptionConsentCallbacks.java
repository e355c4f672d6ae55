/*
 * Callback contract that, besides no-argument navigation and dismissal hooks, receives a
 * prescription name message and a decision paired with its Prescription.
 */
package app.presentation;

import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

public interface PrescriptionConsentCallbacks {
    void onBack();

    void onMessage(String prescriptionName);

    void onCancel();

    void onConfirm();

    void onDecision(Prescription prescription, EnrollmentConsentDecision enrollmentConsentDecision);

    void onDismiss();

    void onRetry();

    void onClose();
}
