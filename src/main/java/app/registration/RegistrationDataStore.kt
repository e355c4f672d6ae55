/*
 * Holds the personal-details fields of the registration and switches between two modes by the
 * constructor flag isAddressValid. When the flag is true, every getter and setter works on
 * draftData, a private copy of the cached RegistrationCacheData. When it is false, getters read
 * the cache and setters rewrite it at once. isDirty and clearDate use the draft in both modes, so
 * with the flag false they work on the snapshot taken when the draft was first made. Eligibility
 * and the expiry fallback both use an age cutoff that is fixed when the object is built.
 */
package app.registration

import app.navigation3.NameValidator
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import java.time.LocalDate

class RegistrationDataStore(
    private val cache: Cache<RegistrationCacheData>,
    private val isAddressValid: Boolean,
): PersonalDetailsState {

    /**
     * Computed once at construction, so a long-lived instance keeps the cutoff of the day it was
     * built; a person counts as eligible when born on or before this date.
     */
    private val adultCutoffDate: LocalDate = LocalDate.now().minusYears(18)
    // In edit mode, changes stay in this copy until clearDate() writes it to the cache.
    private var draftDataOrNull: RegistrationCacheData? = cache.getOrNull()?.copy()
    /**
     * Made lazily: if the cache was empty at construction, the first access copies cache.get() and
     * keeps that copy, so the draft does not see later cache writes.
     */
    private var draftData: RegistrationCacheData
        get() = draftDataOrNull ?: cache.get().copy().also { draftDataOrNull = it }
        set(value) {
            draftDataOrNull = value
        }

    override fun getBirthDate(): LocalDate? {
        return if (isAddressValid) {
            draftData.dateOfBirth
        } else {
            cache.getOrNull()?.dateOfBirth
        }
    }

    override fun isAddressValid(): Boolean {
        return isAddressValid
    }

    override fun getMiddleName(): String {
        return if (isAddressValid) {
            draftData.firstName.orEmpty()
        } else {
            cache.getOrNull()?.firstName.orEmpty()
        }
    }

    override fun isSubmitted(): Boolean {
        return if (isAddressValid) {
            draftData.isTricareMember ?: false
        } else {
            cache.getOrNull()?.isTricareMember ?: false
        }
    }

    override fun isEligible(): Boolean {
        // A missing birth date means not eligible. Example: for an instance built on day D the
        // cutoff is D minus 18 years; a birth date equal to it returns true, and one a day later
        // returns false.
        val date = getBirthDate() ?: return false
        return !date.isAfter(adultCutoffDate)
    }

    override fun matchesName(name: String): Boolean {
        return NameValidator.isValidName(name)
    }

    override fun getExpiryDate(): LocalDate {
        // Never null: with no birth date this returns the cutoff itself.
        return getBirthDate() ?: adultCutoffDate
    }

    override fun setMiddleName(name: String) {
        if (isAddressValid) {
            draftData = draftData.copy(lastName = name)
        } else {
            val current = cache.get()
            cache.set(current.copy(lastName = name))
        }
    }

    override fun setEligible(value: Boolean) {
        // Draft mode replaces the draft with a changed copy; otherwise the cache's current value
        // is copied with this one field changed and stored back, so the other cached fields are
        // kept.
        if (isAddressValid) {
            draftData = draftData.copy(isTricareMember = value)
        } else {
            val current = cache.get()
            cache.set(current.copy(isTricareMember = value))
        }
    }

    override fun isDirty(): Boolean {
        val persistedData = cache.getOrNull()
        // Only these five fields are compared. With an empty cache persistedData is null, so any
        // non-null draft field makes this true, while an all-null draft gives false.
        return draftData.firstName != persistedData?.firstName ||
            draftData.lastName != persistedData?.lastName ||
            draftData.isTricareMember != persistedData?.isTricareMember ||
            draftData.dateOfBirth != persistedData?.dateOfBirth ||
            draftData.designatedSexAtBirth != persistedData?.designatedSexAtBirth
    }

    override fun clearDate() {
        // Writes the whole draft, so every cached field takes the draft's value, including fields
        // written directly to the cache since the draft was copied.
        cache.set(draftData)
    }

    override fun getSexAtBirth(): DesignatedSexAtBirth? {
        return if (isAddressValid) {
            draftData.designatedSexAtBirth
        } else {
            cache.getOrNull()?.designatedSexAtBirth
        }
    }

    override fun getLastName(): String {
        return if (isAddressValid) {
            draftData.lastName.orEmpty()
        } else {
            cache.getOrNull()?.lastName.orEmpty()
        }
    }

    override fun setSexAtBirth(sex: DesignatedSexAtBirth?) {
        if (isAddressValid) {
            draftData = draftData.copy(designatedSexAtBirth = sex)
        } else {
            val current = cache.get()
            cache.set(current.copy(designatedSexAtBirth = sex))
        }
    }

    override fun setFirstName(name: String) {
        if (isAddressValid) {
            draftData = draftData.copy(firstName = name)
        } else {
            val current = cache.get()
            cache.set(current.copy(firstName = name))
        }
    }

    override fun setBirthDate(date: LocalDate?) {
        if (isAddressValid) {
            draftData = draftData.copy(dateOfBirth = date)
        } else {
            val current = cache.get()
            cache.set(current.copy(dateOfBirth = date))
        }
    }

    companion object
}
