/*
 * Keeps the email address in the registration cache, checks its length and format, and sends it to
 * the registration service for an availability check.
 */
package app.registration

import app.callbacks.ResultCallback
import app.navigation3.EmailValidator
import app.repository.RegistrationService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.remote.registration.RegistrationValidateEmailAddressResponse

internal class EmailAddressStore(private val registrationCache: Cache<RegistrationCacheData>, private val registrationRepository: RegistrationService) : FieldValidator {
    companion object {
        private const val MIN_EMAIL_LENGTH = 5
    }

    override fun getValue(): String {
        // Yields an empty string when the cache holds no data or no address.
        return registrationCache.getOrNull()?.run { emailAddress } ?: ""
    }

    override fun setValue(value: String) {
        val cacheData = registrationCache.get()
        registrationCache.set(cacheData.copy(emailAddress = value))
    }

    override fun setFormatter(callback: ResultCallback<Any?>) {
        // Checks the address read through the value property, not an argument, so setValue must
        // run first for a new address to be sent.
        registrationRepository.checkEmailAvailability(value, callback)
    }

    override fun isValidFormat(emailAddress: String): Boolean = EmailValidator.isValidEmail(emailAddress)

    override fun isValidLength(emailAddress: String): Boolean = emailAddress.length >= MIN_EMAIL_LENGTH
}
