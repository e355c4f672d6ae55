/*
 * Checks how ReminderTemplateEditor and CachedReminderInteractor write a reminder template into
 * the shared cache. In setup mode, onNext stores the frequency and keeps the days of the week only
 * for WEEKLY. In edit mode, changes stay off the cache until onNext. A name edit sets the display
 * name; back restores the medication name as nickname, and clearing the name gives a masked
 * display name.
 */
package app.reminder.ui

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate

class ReminderTemplateEditorTest {
    private val cache = Cache(ReminderCacheData(ReminderTemplate(medicationName = "Lisinopril", medicationNdc = "111")))

    @Test
    fun setupWritesTheFrequencyAndKeepsDaysOnlyForWeekly() {
        val editor = ReminderTemplateEditor(cache, editMode = false)
        editor.setFrequency(FrequencyType.WEEKLY)
        editor.setDay(DayOfWeek.TUESDAY)
        editor.setStartDate(LocalDate.of(2024, 1, 2))
        editor.onNext()
        assertEquals(setOf(DayOfWeek.TUESDAY), cache.get().reminderTemplate.daysOfWeek)
        // WEEKLY stores frequency 1; after switching to OTHER_DAYS with no other input, onNext
        // stores frequency 0 and clears the days.
        assertEquals(1, cache.get().reminderTemplate.frequency)

        editor.setFrequency(FrequencyType.OTHER_DAYS)
        editor.onNext()
        assertTrue(cache.get().reminderTemplate.daysOfWeek.isEmpty())
        assertEquals(0, cache.get().reminderTemplate.frequency)
    }

    @Test
    fun editModeChangesACopyUntilNext() {
        val editor = ReminderTemplateEditor(cache, editMode = true)
        editor.setEndDate(LocalDate.of(2024, 12, 31))
        assertEquals(null, cache.get().reminderTemplate.endDate)
        editor.onNext()
        assertEquals(LocalDate.of(2024, 12, 31), cache.get().reminderTemplate.endDate)
    }

    @Test
    fun nameEditsFallBackToTheMedicationName() {
        val names = CachedReminderInteractor(cache, editMode = false)
        names.setName("Morning pill")
        assertEquals("Morning pill", cache.get().reminderTemplate.displayName)
        names.onBack()
        assertEquals("Lisinopril", cache.get().reminderTemplate.medicationNickname)
        names.clearName()
        assertEquals("l*****", cache.get().reminderTemplate.displayName)
    }
}
