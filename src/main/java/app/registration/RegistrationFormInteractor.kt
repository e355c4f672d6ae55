/*
 * Holds the registration address in one of two modes fixed at construction. When editing, getters
 * and setters work on draftData, and the cache changes only when clearAddress writes the draft
 * back. Otherwise each setter copies the cached record with one field changed and stores it at
 * once, and getters read the cache with empty-string or null defaults. isVerified compares draft
 * and cache, and setFormatter requests validation options from RegistrationService once birth date
 * and sex are cached.
 */
package app.registration

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.repository.RegistrationService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse
import com.fentero.core.data.remote.registration.ValidationOption

class RegistrationFormInteractor(
        val registrationCache: Cache<RegistrationCacheData>,
        val registrationRepository: RegistrationService,
        val editing: Boolean
) : AddressState {
    /**
     * Snapshot taken once at construction, and in edit mode the only target of the setters.
     */
    var draftData: RegistrationCacheData = registrationCache.get().copy()

    /**
     * Returns only the constructor flag, so every getter and setter branches on mode rather than
     * on the data.
     */
    override fun isComplete(): Boolean {
        return editing
    }

    override fun getStreet(): String {
        return if (isComplete()) {
            draftData.streetAddress.orEmpty()
        } else {
            registrationCache.getOrNull()?.streetAddress.orEmpty()
        }
    }

    /**
     * Returns false when nothing is cached, and is always read from the cache, never from
     * draftData.
     */
    override fun isPoBox(): Boolean {
        return registrationCache.getOrNull()?.isTricareMember ?: false
    }

    override fun getCity(): String {
        return if (isComplete()) {
            draftData.city.orEmpty()
        } else {
            registrationCache.getOrNull()?.city.orEmpty()
        }
    }

    override fun getTerritory(): UnitedStatesTerritory? {
        return if (isComplete()) {
            draftData.unitedStatesTerritory
        } else {
            registrationCache.getOrNull()?.unitedStatesTerritory
        }
    }

    override fun getPostalCode(): String {
        return if (isComplete()) {
            draftData.zipCode.orEmpty()
        } else {
            registrationCache.getOrNull()?.zipCode.orEmpty()
        }
    }

    /**
     * True when street, city, territory or ZIP differs between draft and cache, while nulls on
     * both sides count as equal. Example: draft ZIP 73301 against cached ZIP 78701 gives true.
     */
    override fun isVerified(): Boolean {
        val streetAddress = registrationCache.getOrNull()?.streetAddress
        val city = registrationCache.getOrNull()?.city
        val territory = registrationCache.getOrNull()?.unitedStatesTerritory
        val zipCode = registrationCache.getOrNull()?.zipCode

        return draftData.streetAddress != streetAddress
                || draftData.city != city
                || draftData.unitedStatesTerritory != territory
                || draftData.zipCode != zipCode
    }

    /**
     * Stores the whole draft record, so every cached field, not only the address, takes the
     * draft's value.
     */
    override fun clearAddress() {
        registrationCache.set(draftData)
    }

    override fun setFormatter(callback: ResultCallback<RegistrationValidateOptionsResponse>) {
        val firstName = registrationCache.getOrNull()?.firstName.orEmpty()
        val lastName = registrationCache.getOrNull()?.lastName.orEmpty()
        val dateOfBirth = registrationCache.getOrNull()?.dateOfBirth
        val sexAtBirth = registrationCache.getOrNull()?.designatedSexAtBirth

        // Birth date is checked first, so with both missing only 7012 is reported. Either error
        // reaches the callback synchronously with status 400, and no request is sent.
        if (dateOfBirth == null || sexAtBirth == null) {
            if (dateOfBirth == null) {
                // Date of birth missing
                callback.onError(ApiError(400, 7012))
            } else {
                // Designated sex at birth missing
                callback.onError(ApiError(400, 7100))
            }
            return
        }

        // The options request takes no address: the service sends name, birth date, sex and ZIP.
        registrationRepository.requestRegistrationOptions(
                is2Factor = false,
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                gender = sexAtBirth,
                ssn = null,
                zipCode = getPostalCode(),
                memberId = null,
                rxNumber = null,
                callback = callback as ResultCallback<Any?>
        )
    }

    /**
     * All four address setters follow this pattern: edit mode replaces draftData with a one-field
     * copy, and otherwise the cached record is copied, changed and stored immediately.
     */
    override fun setCity(value: String) {
        if (isComplete()) {
            draftData = draftData.copy(city = value)
        } else {
            val data = registrationCache.get().copy(city = value)
            registrationCache.set(data)
        }
    }

    /**
     * Always written straight to the cache, even in edit mode.
     */
    override fun setErrors(value: List<ValidationOption>) {
        val data = registrationCache.get().copy(validationOptions = value)
        registrationCache.set(data)
    }

    override fun setPostalCode(value: String) {
        if (isComplete()) {
            draftData = draftData.copy(zipCode = value)
        } else {
            val data = registrationCache.get().copy(zipCode = value)
            registrationCache.set(data)
        }
    }

    override fun setStreet(value: String) {
        if (isComplete()) {
            draftData = draftData.copy(streetAddress = value)
        } else {
            val data = registrationCache.get().copy(streetAddress = value)
            registrationCache.set(data)
        }
    }

    override fun setTerritory(territory: UnitedStatesTerritory?) {
        if (isComplete()) {
            draftData = draftData.copy(unitedStatesTerritory = territory)
        } else {
            val data = registrationCache.get().copy(unitedStatesTerritory = territory)
            registrationCache.set(data)
        }
    }
}
