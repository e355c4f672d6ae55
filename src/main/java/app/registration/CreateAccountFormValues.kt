package app.registration

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.navigation3.ValidationResult

// CreateAccountPresenter's names for its interactor's members (AboutYouFormState, as
// RegistrationViewModel implements it), each joined to the member doing that work there.

/** The cached e-mail address the account is created for. */
val AboutYouFormState.username: String get() = name

val AboutYouFormState.password: String get() = code

fun AboutYouFormState.setPassword(password: String) = setMessage(password)

fun AboutYouFormState.setConfirmPassword(confirmPassword: String) = setCode(confirmPassword)

/** Every password rule passes. */
val AboutYouFormState.isPasswordValid: Boolean get() = isEnabled

/** The confirmation matches the password. */
val AboutYouFormState.isConfirmPasswordValid: Boolean get() = isLoading

/** The server refused the password (code 7204); kept across state restore. */
val AboutYouFormState.hasPasswordError: Boolean get() = isComplete

fun AboutYouFormState.setPasswordError(hasError: Boolean) = setLoading(hasError)

/** No unknown characters: the field's error is cleared rather than shown. */
val AboutYouFormState.shouldShowPasswordHint: Boolean get() = isValid

val AboutYouFormState.passwordState: ValidationResult get() = errorModel

val AboutYouFormState.confirmPasswordState: ValidationResult get() = addressModel

val AboutYouFormState.isTermsAccepted: Boolean get() = isVisible

fun AboutYouFormState.setTermsAccepted(accepted: Boolean) = setEnabledFlag(accepted)

fun <T> AboutYouFormState.createAccount(callback: ResultCallback<T>) = setFormatter(callback)

fun AboutYouFormState.setAccessToken(accessToken: String) = setTitle(accessToken)

fun AboutYouFormState.setProfileId(profileId: String) = setHint(profileId)

fun AboutYouFormState.setCarrierId(carrierId: String) = setSubtitle(carrierId)

/** The member's choice, null when none was made. */
val AboutYouFormState.rememberMeChoice: Boolean? get() = optIn

fun AboutYouFormState.setRememberMe(accepted: Boolean, callback: EmptyCallback) =
    setEnabledWithListener(accepted, callback)
