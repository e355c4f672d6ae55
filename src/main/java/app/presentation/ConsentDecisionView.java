/*
 * Contract for a component that exposes a Prescription, can show progress, and submits an
 * EnrollmentConsentDecision. The completion of that submission is reported back through an
 * EmptyCallback.
 */
package app.presentation;

import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

import app.callbacks.EmptyCallback;

public interface ConsentDecisionView {
    Prescription getPrescription();

    void showProgress();

    void submitDecision(EnrollmentConsentDecision enrollmentConsentDecision, EmptyCallback emptyCallback);
}
