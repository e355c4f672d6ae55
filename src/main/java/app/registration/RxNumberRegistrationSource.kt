/*
 * Stores the Rx number in the registration cache, checks its length and submits the cached
 * registration with it. Its value is the customer care phone number.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

internal class RxNumberRegistrationSource(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationTokenHandler: RegistrationSubmissionPresenter,
    private val defaultCustomerCarePhoneNumber: String,
) : FieldState {
    companion object {
        private const val MIN_RX_NUMBER_LENGTH = 12
    }

    override fun getValue(): String {
        return defaultCustomerCarePhoneNumber
    }

    /**
     * At least 12 characters of the cached Rx number pass: 11 characters fail, while 12 or 15
     * pass. An empty cache gives "" and fails.
     */
    override fun isValid(): Boolean = error.length >= MIN_RX_NUMBER_LENGTH

    override fun getError(): String {
        return registrationCache.getOrNull()?.run { rxNumber } ?: ""
    }

    override fun setError(value: String) {
        val cacheData = registrationCache.get()
        registrationCache.set(cacheData.copy(rxNumber = value))
    }

    override fun clear() {
        val registrationData = registrationCache.get()
        // Throws IllegalArgumentException before any submission if the first name, last name, date
        // of birth or Rx number is missing from the cache.
        registrationTokenHandler.submitRegistration(
            firstName = requireNotNull(registrationData.firstName),
            lastName = requireNotNull(registrationData.lastName),
            dateOfBirth = requireNotNull(registrationData.dateOfBirth),
            rxNumber = requireNotNull(registrationData.rxNumber),
            preferredName = registrationData.firstNameInRecord,
            requiresVerification = registrationData.checkIfMemberDod(),
        )
    }
}
