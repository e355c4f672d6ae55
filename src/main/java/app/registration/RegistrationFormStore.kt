/*
 * Serves the personal-info form straight from the shared registration cache with no local copy:
 * each read uses cache.getOrNull() and each write copies cache.get() with one field changed and
 * stores it. setFormatter gathers sex at birth, birth date, names and address from the cache and
 * asks RegistrationService for registration options, or reports missing input to the callback
 * instead. A retry counter kept in the cache is increased by clearForm and read by isVerified.
 */
package app.registration

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.repository.RegistrationService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.data.remote.registration.ValidationOption
import java.time.LocalDate

class RegistrationFormStore(
    private val cache: Cache<RegistrationCacheData>,
    private val repository: RegistrationService,
) : PersonalInfoFormView {

    override fun getDate(): LocalDate? {
        return cache.getOrNull()?.dateOfBirth
    }

    override fun setDate(value: LocalDate?) {
        cache.set(cache.get().copy(dateOfBirth = value))
    }

    override fun getSexAtBirth(): DesignatedSexAtBirth? {
        return cache.getOrNull()?.designatedSexAtBirth
    }

    override fun isEligible(): Boolean {
        // Eligible when the 18th birthday is today or earlier. Example: a birth date exactly 18
        // years before today gives an eligibleDate equal to today, which is not after it, so the
        // result is true. Unlike RegistrationDataStore, this reads the current date on every call.
        val birthDate = getDate() ?: return false
        val eligibleDate = birthDate.plusYears(18)
        return !eligibleDate.isAfter(LocalDate.now())
    }

    override fun setErrors(errors: List<ValidationOption>) {
        cache.set(cache.get().copy(validationOptions = errors))
    }

    override fun setFormatter(callback: ResultCallback<Any?>) {
        val data = cache.getOrNull()
        val designatedSexAtBirth = data?.designatedSexAtBirth
        // Sex at birth is checked first, so a form missing both it and the birth date reports
        // 7100, not 7012.
        if (designatedSexAtBirth == null) {
            callback.onError(ApiError(400, 7100))
            return
        }

        val streetAddressValue = cache.getOrNull()?.streetAddress
        val cityValue = cache.getOrNull()?.city
        val stateValue = cache.getOrNull()?.unitedStatesTerritory?.displayName
        val dobValue = getDate()
        // With no birth date, no request is made and the callback fails with ApiError(400, 7012).
        if (dobValue != null) {
            // getCountry and getState pass the cached first and last names here. The state
            // argument is the territory display name, while getAddress uses its abbreviation.
            repository.requestRegistrationOptions(
                true,
                getCountry(),
                getState(),
                dobValue,
                designatedSexAtBirth,
                getPostalCode(),
                streetAddressValue,
                cityValue,
                stateValue,
                callback,
            )
        } else {
            callback.onError(ApiError(400, 7012))
        }
    }

    override fun clearForm() {
        // Starts from 0 when the cache holds no count, so the first call stores 1.
        setRetryCount(getRetryCount() + 1)
    }

    override fun isVerified(): Boolean {
        // Starting from an empty count, one clearForm gives 1, which is not greater than 1, so
        // false; a second gives 2, so true.
        return getRetryCount() > 1
    }

    override fun setError(error: String?) {
        // Stored as firstNameInRecord, which RegistrationMemberInfo.clear later sends as the
        // preferred name.
        cache.set(cache.get().copy(firstNameInRecord = error))
    }

    override fun getAddress(): String {
        val street = cache.getOrNull()?.streetAddress.orEmpty()
        val city = cache.getOrNull()?.city.orEmpty()
        val state = cache.getOrNull()?.unitedStatesTerritory?.abbreviation.orEmpty()
        val postalCode = cache.getOrNull()?.zipCode.orEmpty()
        // Missing parts become empty strings, so an empty cache yields a newline followed by a
        // comma and two spaces.
        return "$street\n$city, $state $postalCode"
    }

    override fun getCountry(): String {
        return cache.getOrNull()?.firstName.orEmpty()
    }

    override fun getState(): String {
        return cache.getOrNull()?.lastName.orEmpty()
    }

    override fun isSubmitted(): Boolean {
        return cache.getOrNull()?.isTricareMember ?: false
    }

    override fun getPostalCode(): String {
        return cache.getOrNull()?.zipCode.orEmpty()
    }

    fun getRetryCount(): Int {
        return cache.getOrNull()?.retryCount ?: 0
    }

    fun setRetryCount(count: Int) {
        cache.set(cache.get().copy(retryCount = count))
    }

    companion object
}
