package com.fentero.patient.ui.registration

import app.registration.DbnPresenterBase

// The set-password screen's names for its presenter's handlers (CreateAccountPresenter): each
// joined to the handler whose view calls match what the screen does at that moment.

/** The terms/privacy agreement switch (onTermsAcceptedChanged). */
fun DbnPresenterBase.onAgreementChanged(accepted: Boolean) = onTermsAcceptedChanged(accepted)

/** Password field focused: its rule informer shown and refreshed (view.onDone, setError). */
fun DbnPresenterBase.onPasswordFocused() = updatePasswordState()

/** Confirm field focused: the confirm informer shown (view.onRetry). */
fun DbnPresenterBase.onConfirmPasswordFocused() = onInfoClicked()

/** Password entry finished: the match row refreshed (view.setWarning). */
fun DbnPresenterBase.onPasswordEntryFinished() = updateConfirmPasswordState()
