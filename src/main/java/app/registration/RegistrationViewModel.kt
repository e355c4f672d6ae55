/*
 * Backs the account-creation form: an email address read from the registration cache, a code and
 * its confirmation held in memory, and flags for submitting and blocking. buildValidationState
 * runs PasswordValidator on the code together with the email and cached names, and isValid,
 * isEnabled and getErrorModel each rerun it when called. setFormatter sends the email and code to
 * createAccount, while other setters forward values to the login session, the analytics tracker or
 * the opt-in update. Only the blocked flag survives saveState and restoreState; the code and
 * confirmation start empty again.
 */
package app.registration

import android.os.Bundle
import app.analytics.ProfileAwareAnalyticsTracker
import app.auth.LoginSessionManager
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.navigation3.PasswordValidator
import app.navigation3.ValidationResult
import app.repository.RegistrationService
import adobe.analytics.AnalyticsTracker
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import java.time.LocalDate

class RegistrationViewModel(
    private val cache: Cache<RegistrationCacheData>,
    private val repository: RegistrationService,
    private val authRepository: LoginSessionManager,
    private val analyticsTracker: AnalyticsTracker,
) : AboutYouFormState {

    /**
     * Set by setMessage and read back by getCode, so it holds the code that is validated and sent
     * to createAccount.
     */
    private var email: String = ""
    /**
     * Set by setCode; isLoading and getAddressModel compare it with email.
     */
    private var confirmEmail: String = ""
    private var isSubmitting: Boolean = false
    private var passwordBlocked: Boolean = false

    override fun getDate(): LocalDate {
        // Falls back to today's date when no birth date is cached.
        return cache.getOrNull()?.dateOfBirth ?: LocalDate.now()
    }

    override fun getName(): String {
        return cache.getOrNull()?.emailAddress.orEmpty()
    }

    override fun restoreState(state: Bundle) {
        // Restores through setLoading, the same flag isComplete reports; a missing key gives
        // false.
        setLoading(state.getBoolean("KEY_IS_PASSWORD_BLOCKED"))
    }

    override fun saveState(outState: Bundle) {
        outState.putBoolean("KEY_IS_PASSWORD_BLOCKED", passwordBlocked)
    }

    override fun isLoading(): Boolean {
        // Also true when both are empty, unlike getAddressModel, which additionally needs a
        // non-empty confirmation.
        return getCode() == confirmEmail
    }

    override fun isValid(): Boolean {
        // Checks only the UnknownCharacters rule, so other failed rules still let this return
        // true.
        return PasswordValidator.PasswordRule.UnknownCharacters !in buildValidationState().errors
    }

    /**
     * Does nothing unless the tracker is a ProfileAwareAnalyticsTracker; setSubtitle follows the
     * same rule.
     */
    override fun setHint(value: String) {
        (analyticsTracker as? ProfileAwareAnalyticsTracker)?.setProfileId(value)
    }

    override fun getErrorModel(): ValidationResult {
        return buildValidationState()
    }

    override fun getCode(): String {
        return email
    }

    override fun setCode(value: String) {
        confirmEmail = value
    }

    override fun isComplete(): Boolean {
        return passwordBlocked
    }

    override fun setLoading(loading: Boolean) {
        passwordBlocked = loading
    }

    override fun setMessage(message: String) {
        email = message
    }

    override fun getAddressModel(): ValidationResult {
        val isMatching = getCode() == confirmEmail && confirmEmail.isNotEmpty()
        // Example: a code and a confirmation that are both empty give the ConfirmPasswordNotMatch
        // error even though they are equal.
        return if (isMatching) ValidationResult(emptyList())
        else ValidationResult(listOf(PasswordValidator.PasswordRule.ConfirmPasswordNotMatch))
    }

    override fun isEnabled(): Boolean {
        return buildValidationState().isValid
    }

    override fun setTitle(title: String) {
        authRepository.setAccessToken(title)
    }

    override fun setEnabledFlag(enabled: Boolean) {
        isSubmitting = enabled
    }

    override fun isVisible(): Boolean {
        return isSubmitting
    }

    override fun setSubtitle(subtitle: String) {
        (analyticsTracker as? ProfileAwareAnalyticsTracker)?.setCarrierId(subtitle)
    }

    override fun setFormatter(callback: ResultCallback<Any?>) {
        // getName supplies the cached email address and getCode the in-memory code.
        repository.createAccount(getName(), getCode(), callback)
    }

    override fun getSummary(): String {
        return cache.getOrNull()?.analyticsBenefitTypeString.orEmpty()
    }

    override fun setEnabledWithListener(isEligible: Boolean, callback: EmptyCallback) {
        val data = cache.get()
        val firstName = data.firstName.orEmpty()
        val lastName = data.lastName.orEmpty()
        // Missing names are sent as empty strings.
        repository.updateOhiOptIn(firstName, lastName, isEligible, callback)
    }

    override fun getOptIn(): Boolean? {
        return cache.getOrNull()?.isOhiCovered
    }

    fun getConfirmation(): String {
        return confirmEmail
    }

    /**
     * Reads the cache on every call, so validation reflects name or email changes made elsewhere.
     */
    fun buildValidationState(): ValidationResult {
        val data = cache.get()
        val firstName = data.firstName.orEmpty()
        val lastName = data.lastName.orEmpty()
        return PasswordValidator.validate(
            getCode(),
            getName(),
            firstName,
            lastName,
        )
    }

    companion object
}
