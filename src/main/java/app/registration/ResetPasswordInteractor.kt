/*
 * Holds form state for setting a new password: the typed password, its confirmation, and a blocked
 * flag saved to and restored from a Bundle. Validation runs PasswordValidator over the password
 * together with cached values, and a separate model compares the password with its confirmation.
 * setListener sends whatever password setMessage last stored, for userId, to
 * RegistrationService.updateAccount.
 */
package app.registration

import android.os.Bundle
import app.callbacks.EmptyCallback
import app.navigation3.PasswordValidator
import app.navigation3.ValidationResult
import app.repository.RegistrationService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import java.time.LocalDate

class ResetPasswordInteractor(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationRepository: RegistrationService,
    val userId: String,
) : RegistrationFormState {

    /**
     * Confirmation text; it is written only through setCode but can be read by callers.
     */
    var confirmPassword: String = ""
        private set
    private var password: String = ""
    private var passwordBlocked = false

    /**
     * Restores the blocked flag through setLoading; saveState writes it through isComplete, so
     * both ends use passwordBlocked.
     */
    override fun restoreState(bundle: Bundle) {
        setLoading(bundle.getBoolean(KEY_IS_PASSWORD_BLOCKED))
    }

    override fun saveState(bundle: Bundle) {
        bundle.putBoolean(KEY_IS_PASSWORD_BLOCKED, isComplete)
    }

    /**
     * Returns the cached emailAddress, or empty when nothing is cached; buildValidationResult
     * passes it as the second argument to validate.
     */
    override fun getFirstName(): String =
        registrationCache.getOrNull()?.emailAddress ?: ""
    override fun getCode(): String =
        password
    /**
     * Falls back to today's date when nothing is cached.
     */
    override fun getBirthDate(): LocalDate =
        registrationCache.getOrNull()?.dateOfBirth ?: LocalDate.now()
    /**
     * Unlike the getters above, this reads through get, not getOrNull.
     */
    override fun getPhone(): String =
        registrationCache.get().analyticsBenefitTypeString ?: ""

    override fun getErrorModel(): ValidationResult =
        buildValidationResult()

    /**
     * Validates the current password against the value from getFirstName and the cached first and
     * last names; a missing name is passed as an empty string.
     */
    fun buildValidationResult() : ValidationResult {
        return with(PasswordValidator) {
            validate(
                code,
                firstName,
                registrationCache.get().firstName ?: "",
                registrationCache.get().lastName ?: ""
            )
        }
    }

    /**
     * Recomputed on every call, so it always reflects the latest setMessage.
     */
    override fun isEnabled(): Boolean =
        buildValidationResult().isValid
    override fun isComplete(): Boolean =
        passwordBlocked

    /**
     * True when the password equals the confirmation, which includes the case where both are still
     * empty.
     */
    override fun isLoading(): Boolean =
        code == confirmPassword

    override fun setMessage(password: String) {
        this.password = password
    }

    /**
     * Only the UnknownCharacters rule makes this false; other rule failures still count as valid
     * here.
     */
    override fun isValid(): Boolean =
        !errorModel.errors.contains(PasswordValidator.PasswordRule.UnknownCharacters)

    override fun setLoading(state: Boolean) {
        passwordBlocked = state
    }

    override fun setCode(code: String) {
        confirmPassword = code
    }

    /**
     * Example: password abc with confirmation abc gives no errors, but two empty strings give
     * ConfirmPasswordNotMatch, because the confirmation must be non-empty.
     */
    override fun getAddressModel(): ValidationResult =
        if (code == confirmPassword && confirmPassword.isNotEmpty())
            ValidationResult(emptyList())
        else
            ValidationResult(listOf(PasswordValidator.PasswordRule.ConfirmPasswordNotMatch))

    /**
     * Sends userId and the current password to updateAccount; the outcome arrives on the given
     * callback.
     */
    override fun setListener(callback: EmptyCallback) {
        registrationRepository.updateAccount(userId, code, callback)
    }

    companion object {
        private const val KEY_IS_PASSWORD_BLOCKED = "KEY_IS_PASSWORD_BLOCKED"
    }

}
