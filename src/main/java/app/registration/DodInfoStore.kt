/*
 * Maps a text-field interface onto the registration cache: the value is the sponsor id and the
 * hint is the family member id. Each write copies the cached record with one field replaced and
 * stores it back. Reads go through getOrNull and fall back to an empty string, while writes and
 * the submit in clear read through get instead.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

class DodInfoStore(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationTokenHandler: RegistrationSubmissionPresenter
) : TextFieldView {

    private val cacheData: RegistrationCacheData
        get() = registrationCache.get()

    private val cacheDataOrNull: RegistrationCacheData?
        get() = registrationCache.getOrNull()

    /**
     * An absent record and an absent sponsor id both read as an empty string.
     */
    override fun getValue(): String = cacheDataOrNull?.dodSponsorId ?: ""

    /**
     * Submits the registration (which goes on to verification); requireNotNull throws
     * IllegalArgumentException if first name, last name, birth date, sponsor id or family member id
     * is missing.
     */
    override fun clear() {
        cacheData.let {
            registrationTokenHandler.submitRegistration(
                firstName = requireNotNull(it.firstName),
                lastName = requireNotNull(it.lastName),
                dateOfBirth = requireNotNull(it.dateOfBirth),
                sponsorId = requireNotNull(it.dodSponsorId),
                patientId = requireNotNull(it.dodFamilyMemberId),
                preferredName = it.firstNameInRecord,
                requiresVerification = true,
            )
        }
    }

    /**
     * copy keeps every other cached field, including names and the family member id, as it was.
     */
    override fun setValue(value: String) {
        cacheData.let {
            registrationCache.set(
                it.copy(dodSponsorId = value)
            )
        }
    }

    /**
     * The hint holds the family member id, which clear later passes on as patientId.
     */
    override fun setHint(value: String) {
        cacheData.let {
            registrationCache.set(
                it.copy(dodFamilyMemberId = value)
            )
        }
    }

    /**
     * Mirrors getValue: no record or no family member id gives an empty string.
     */
    override fun getHint(): String = cacheDataOrNull?.dodFamilyMemberId ?: ""

}
