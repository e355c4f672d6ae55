/*
 * Stores the member ID in the registration cache, checks its length and submits the cached
 * registration details. Its value is the customer care phone number.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

internal class MemberIdRegistrationSource(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationTokenHandler: RegistrationSubmissionPresenter,
    private val defaultCustomerCarePhoneNumber: String,
) : FieldView {
    companion object {
        private const val MEMBER_ID_LENGTH = 11
    }

    override fun getValue(): String {
        return defaultCustomerCarePhoneNumber
    }

    override fun setValue(value: String) {
        val cacheData = registrationCache.get()
        registrationCache.set(cacheData.copy(memberId = value))
    }

    /**
     * Only exactly 11 characters of the cached member ID pass: "12345678901" is valid, and 10 or
     * 12 characters are not.
     */
    override fun isValid() = error.length == MEMBER_ID_LENGTH

    override fun getError(): String {
        // Returns an empty string when nothing is cached, and that value then fails isValid.
        return registrationCache.getOrNull()?.run { memberId } ?: ""
    }

    override fun clear() {
        val registrationData = registrationCache.get()
        // Throws IllegalArgumentException before submitting if the first name, last name, date of
        // birth or member ID is missing from the cache.
        registrationTokenHandler.submitRegistration(
            firstName = requireNotNull(registrationData.firstName),
            lastName = requireNotNull(registrationData.lastName),
            dateOfBirth = requireNotNull(registrationData.dateOfBirth),
            memberId = requireNotNull(registrationData.memberId),
            preferredName = registrationData.firstNameInRecord,
            requiresVerification = registrationData.checkIfMemberDod(),
        )
    }
}
