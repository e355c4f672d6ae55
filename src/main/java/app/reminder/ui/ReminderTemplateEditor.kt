/*
 * Collects frequency, day and date choices for a reminder template and commits them to the
 * reminder cache in onNext. In edit mode, every setter changes a copy taken when the editor is
 * built, so edits stay out of the cache until onNext writes them back. Otherwise the setters act
 * on whatever template the cache returns.
 */
package app.reminder.ui

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Responsible for tracking updates to a template in cache.
 */
class ReminderTemplateEditor(
    private val reminderCache: Cache<ReminderCacheData>,
    private val editMode: Boolean
) : ReminderSetupPresenterContract {
    private val initialTemplate = reminderCache.get().reminderTemplate.copy()

    override fun isValid(): Boolean = editMode

    override fun getTemplate(): ReminderTemplate =
        if (isValid()) initialTemplate else reminderCache.get().reminderTemplate

    override fun setFrequency(frequencyType: ReminderTemplate.FrequencyType) {
        // Persist the frequency type in memory.
        getTemplate().frequencyType = frequencyType
        // The three named repeating types get a frequency of 1, and the OTHER_* types and NONE get
        // 0; for example WEEKLY gives 1 and OTHER_DAYS gives 0.
        getTemplate().frequency =
            when (frequencyType) {
                ReminderTemplate.FrequencyType.DAILY -> 1
                ReminderTemplate.FrequencyType.WEEKLY -> 1
                ReminderTemplate.FrequencyType.MONTHLY -> 1
                else -> 0
            }
    }

    override fun setEndDate(date: LocalDate?) {
        getTemplate().endDate = date
    }

    override fun setDay(dayOfWeek: DayOfWeek) {
        // Replaces any earlier selection, so at most one weekday is kept.
        getTemplate().daysOfWeek = setOf(dayOfWeek)
    }

    override fun onNext() {
        // Persist the data for the next activity.
        // Only weekly frequencies keep their days.
        val reminderTemplate = getTemplate()
        if (reminderTemplate.frequencyType != ReminderTemplate.FrequencyType.WEEKLY) {
            reminderTemplate.daysOfWeek = emptySet()
        }
        // The template goes in as the first positional argument of copy, keeping the cache data's
        // other properties.
        val reminderCacheData = reminderCache.get().copy(
            reminderTemplate
        )
        reminderCache.set(reminderCacheData)
    }

    override fun setStartDate(startDate: LocalDate) {
        getTemplate().startDate = startDate
    }
}
