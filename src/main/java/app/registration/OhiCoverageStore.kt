/*
 * Exposes the cached isOhiCovered flag as a checkable item whose label is DateFormatter's current
 * year.
 */
package app.registration

import app.navigation3.DateFormatter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData

class OhiCoverageStore(
    private val registrationCache: Cache<RegistrationCacheData>
) : CheckableItem {

    override val isChecked: Boolean?
        get() = registrationCache.getOrNull()?.isOhiCovered

    override val label: String
        get() = DateFormatter.currentYear

    /**
     * Null is stored as given, and isChecked reads null in that case and also when no record is
     * cached; copy keeps the other cached fields.
     */
    override fun setChecked(isChecked: Boolean?) {
        val data = registrationCache.get()
        registrationCache.set(data.copy(isOhiCovered = isChecked))
    }

}
