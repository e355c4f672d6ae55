/*
 * Keeps the member ID in the registration cache and submits registration from the cached details.
 * A write replaces the whole cached record with a copy that carries the new ID, and needs a record
 * to exist. Reads fall back to an empty string when nothing is cached. hasSelection applies a
 * minimum-length rule to the stored ID. getSelected returns the injected customer-care phone
 * number, not a cached value.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

class MemberIdInteractorImpl constructor(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationTokenHandler: RegistrationSubmissionPresenter,
    private val defaultCustomerCarePhoneNumber: String
) : SelectionView {

    companion object {
        private const val MIN_MEMBER_ID_LENGTH = 5
    }

    override fun setSelected(value: String) {
        registrationCache.set(
            registrationCache.get().copy(
                memberId = value
            )
        )
    }

    override fun getSelected(): String {
        return defaultCustomerCarePhoneNumber
    }

    override fun clearSelection() {
        // First name, last name, date of birth and member ID must all be cached, or requireNotNull
        // throws before submitRegistration is called.
        val cacheData = registrationCache.get()
        // The verification flag comes from checkIfMemberDod on the cached record, unlike the fixed
        // true used for sponsors.
        registrationTokenHandler.submitRegistration(
            firstName = requireNotNull(cacheData.firstName),
            lastName = requireNotNull(cacheData.lastName),
            dateOfBirth = requireNotNull(cacheData.dateOfBirth),
            memberId = requireNotNull(cacheData.memberId),
            preferredName = cacheData.firstNameInRecord,
            requiresVerification = cacheData.checkIfMemberDod()
        )
    }

    /**
     * Counts characters only. With no cache the label is empty, so this is false; "1234" fails and
     * "12345" passes.
     */
    override fun hasSelection(): Boolean {
        return getLabel().length >= MIN_MEMBER_ID_LENGTH
    }

    override fun getLabel(): String {
        return registrationCache.getOrNull()?.memberId.orEmpty()
    }
}
