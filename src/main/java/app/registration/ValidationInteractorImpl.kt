package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.remote.registration.ValidationOption

class ValidationInteractorImpl constructor(
    private val registrationCache: Cache<RegistrationCacheData>
) : ItemListView {

    /**
     * Overwrites the cached benefit id type (the chosen option's name, reported at registration
     * success); a previous value is replaced, not appended.
     */
    override fun addItem(value: String) {
        registrationCache.set(
            registrationCache.get().copy(
                analyticsBenefitTypeString = value
            )
        )
    }

    override fun getItems(): List<ValidationOption> {
        // Empty list, never null, when nothing is cached or no options are stored.
        return registrationCache.getOrNull()?.getValidationOptions() ?: emptyList()
    }
}
