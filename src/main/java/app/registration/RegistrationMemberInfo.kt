/*
 * Gives a contact view the cached member ID and a fixed customer-care number, and submits the
 * registration. clear reads names, birth date and member ID from the cache. It passes them to the
 * submission presenter, along with a preferred name and a verification flag from the same data.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

class RegistrationMemberInfo(
    private val cache: Cache<RegistrationCacheData>,
    private val tokenHandler: RegistrationSubmissionPresenter,
    private val customerCarePhoneNumber: String,
) : ContactView {

    override fun getLabel(): String {
        return cache.getOrNull()?.primeMemberId.orEmpty()
    }

    override fun getValue(): String {
        return customerCarePhoneNumber
    }

    override fun isEmpty(): Boolean {
        // True once the member ID has at least five characters; a missing ID counts as empty, so
        // the result is false.
        return getLabel().length >= 5
    }

    override fun setValue(value: String) {
        cache.set(cache.get().copy(primeMemberId = value))
    }

    override fun clear() {
        val data = cache.get()
        // requireNotNull throws IllegalArgumentException at the first missing field, before
        // anything is submitted.
        val firstName = requireNotNull(data.firstName)
        val lastName = requireNotNull(data.lastName)
        val birthDate = requireNotNull(data.dateOfBirth)
        val memberId = requireNotNull(data.primeMemberId)
        tokenHandler.submitRegistration(
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = birthDate,
            memberId = memberId,
            preferredName = data.firstNameInRecord,
            requiresVerification = data.checkIfMemberDod(),
        )
    }

    companion object
}
