package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter

class DodSponsorInteractorImpl constructor(
    private val registrationCache: Cache<RegistrationCacheData>,
    private val registrationTokenHandler: RegistrationSubmissionPresenter
) : TextInputView {

    override fun setValue(value: String) {
        registrationCache.set(
            registrationCache.get().copy(
                dodSponsorId = value
            )
        )
    }

    override fun getValue(): String {
        // Empty when nothing is cached or no sponsor ID is stored.
        return registrationCache.getOrNull()?.dodSponsorId.orEmpty()
    }

    override fun clear() {
        // First name, last name, date of birth and sponsor ID must be cached, or requireNotNull
        // throws before submitRegistration runs.
        val cacheData = registrationCache.get()
        // A sponsor always goes on to verification.
        registrationTokenHandler.submitRegistration(
            requireNotNull(cacheData.firstName),
            requireNotNull(cacheData.lastName),
            requireNotNull(cacheData.dateOfBirth),
            sponsorId = requireNotNull(cacheData.dodSponsorId),
            preferredName = cacheData.firstNameInRecord,
            requiresVerification = true
        )
    }
}
