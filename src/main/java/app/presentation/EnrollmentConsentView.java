/*
 * Declares the same three methods as EnrollmentConsentPresenter as its own interface. The
 * submitted decision reports completion through an EmptyCallback.
 */
package app.presentation;

import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

import app.callbacks.EmptyCallback;

public interface EnrollmentConsentView {
    Prescription getPrescription();

    void showProgress();

    void submitDecision(EnrollmentConsentDecision enrollmentConsentDecision, EmptyCallback emptyCallback);
}
