/*
 * Supplies the reminder template for schedule editing and writes time edits into it. The enabled
 * flag fixed at construction decides whether getTemplate returns the private copy or the live
 * cached template. setDays writes into whichever one is returned. onNext stores a copy of the
 * cache data built with template.
 */
package app.reminder.ui

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import java.time.LocalTime

class ReminderScheduleRepository(reminderCache: Cache<ReminderCacheData>, private val enabled: Boolean) :
    ReminderDaysContract {
    private val cache: Cache<ReminderCacheData> = reminderCache
    private val cachedTemplate: ReminderTemplate
    override fun isValid(): Boolean = enabled

    // While enabled, edits go to a copy of the cached template until onNext() writes it back
    override fun getTemplate(): ReminderTemplate =
        if (isValid()) cachedTemplate else cache.get().reminderTemplate

    override fun setDays(times: List<LocalTime>) {
        // toList stores a separate list, so later changes to the caller's mutable list do not
        // reach the template.
        getTemplate().timesOfDay = times.toList()
    }

    override fun onNext() {
        cache.set(cache.get().copy(template))
    }

    /**
     * The copy reflects the cache at construction time. Cache changes made after that are not seen
     * while enabled.
     */
    init {
        cachedTemplate =
            reminderCache.get().reminderTemplate.copy()
    }
}
