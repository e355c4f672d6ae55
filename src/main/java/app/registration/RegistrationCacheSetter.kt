/*
 * Writes a value into firstNameInRecord of the cached registration record by copying the record
 * with that field replaced, and SsnRegistrationInteractor later submits that field as
 * preferredName.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData

class RegistrationCacheSetter(
    val registrationCache: Cache<RegistrationCacheData>
) : MemberIdInteractor {
    override fun setRegistrationValue(value: String) {
        val data = registrationCache.get().copy(firstNameInRecord = value)
        registrationCache.set(data)
    }
}
