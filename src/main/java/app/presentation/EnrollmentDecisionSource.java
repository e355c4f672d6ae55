/*
 * Declares the same three methods as EnrollmentDecisionProvider, in the same order, as an
 * independent interface.
 */
package app.presentation;

import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;

import app.callbacks.EmptyCallback;

public interface EnrollmentDecisionSource {
    EnrollmentConsentDecision getDecision();

    void onDecision(EmptyCallback emptyCallback);

    void onStart();
}
