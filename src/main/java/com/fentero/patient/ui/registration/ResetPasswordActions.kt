package com.fentero.patient.ui.registration

import app.registration.EmailAddressPresenterBase

// The reset-password screen's names for its presenter's handlers (ResetPasswordPresenter): each
// joined to the handler whose view calls match what the screen does at that moment.

/** New password: stored, rules refreshed (onEmailValidated). */
fun EmailAddressPresenterBase.onPasswordChanged(password: String) = onEmailValidated(password)

/** Confirmation: stored, match row refreshed (onEmailChanged). */
fun EmailAddressPresenterBase.onConfirmPasswordChanged(confirmPassword: String) =
    onEmailChanged(confirmPassword)

/** Password field focused: its rule informer shown and refreshed (view.onSkip). */
fun EmailAddressPresenterBase.onPasswordFocused() = onSkipClicked()

/** Confirm field focused: the confirm informer shown (view.onClear). */
fun EmailAddressPresenterBase.onConfirmPasswordFocused() = onBackClicked()

/** Password field left: the match row refreshed (view.setWarningModel). */
fun EmailAddressPresenterBase.onPasswordFocusLeft() = onHelpClicked()

/** Save: the reset request (onNextClicked). */
fun EmailAddressPresenterBase.onSavePasswordClicked() = onNextClicked()
