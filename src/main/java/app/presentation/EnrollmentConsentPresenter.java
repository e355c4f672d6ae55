/*
 * Declares the same prescription, progress and decision-submission methods as ConsentDecisionView,
 * but under a separate type. Completion of a submitted decision is signalled through an
 * EmptyCallback.
 */
package app.presentation;

import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

import app.callbacks.EmptyCallback;

public interface EnrollmentConsentPresenter {
    Prescription getPrescription();

    void showProgress();

    void submitDecision(EnrollmentConsentDecision enrollmentConsentDecision, EmptyCallback emptyCallback);
}
