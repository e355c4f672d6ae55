/*
 * Reads and stores the SSN in the cached registration record, and clear submits the registration
 * built from that record. isEmpty is true only for exactly MAX_LENGTH characters: "1234" gives
 * true, while "123" or an unset SSN gives false.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

class SsnRegistrationInteractor(
        val registrationCache: Cache<RegistrationCacheData>,
        val registrationTokenHandler: RegistrationSubmissionPresenter
) : SearchInput {
    override fun getText(): String {
        return registrationCache.getOrNull()?.ssn.orEmpty()
    }

    override fun isEmpty(): Boolean {
        return getText().length == MAX_LENGTH
    }

    /**
     * Submits rather than erases: a missing first name, last name, birth date or SSN makes
     * requireNotNull throw IllegalArgumentException before anything is sent.
     */
    override fun clear() {
        val data = registrationCache.get()
        registrationTokenHandler.submitRegistration(
                firstName = requireNotNull(data.firstName),
                lastName = requireNotNull(data.lastName),
                dateOfBirth = requireNotNull(data.dateOfBirth),
                ssn = requireNotNull(data.ssn),
                preferredName = data.firstNameInRecord,
                requiresVerification = data.checkIfMemberDod()
        )
    }

    override fun setText(value: String) {
        val data = registrationCache.get().copy(ssn = value)
        registrationCache.set(data)
    }

    companion object {
        const val MAX_LENGTH = 4
    }
}
