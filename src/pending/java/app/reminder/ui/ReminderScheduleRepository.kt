package app.reminder.ui

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import java.time.LocalTime
import kq.d0_2

class ReminderScheduleRepository(reminderCache: Cache, private val enabled: Boolean) :
    ReminderDaysContract {
    private val cache: Cache = reminderCache
    private val cachedTemplate: ReminderTemplate
    override val isValid: Boolean
        get() = enabled

    // While enabled, edits go to a copy of the cached template until onNext() writes it back
    override val template: ReminderTemplate
        get() = if (isValid) cachedTemplate else (cache.get() as ReminderCacheData).reminderTemplate

    override fun setDays(times: List<LocalTime>) {
        template.times = d0_2.Q0(times)
    }

    /**
     * Stores whatever template currently returns back into the cache entry.
     */
    override fun onNext() {
        cache.set((cache.get() as ReminderCacheData).copy(template))
    }

    /**
     * Read once at construction; later cache writes do not reach cachedTemplate.
     */
    init {
        cachedTemplate =
            (reminderCache.get() as ReminderCacheData).reminderTemplate.copy()
    }
}
