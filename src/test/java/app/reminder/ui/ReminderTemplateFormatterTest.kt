/*
 * Checks ReminderTemplateFormatter's English output under Robolectric, whose application supplies
 * the string resources. Two times join with "and" and three with a serial comma, while an empty
 * list gives an empty string. A weekly template formats as an every-week line with start and end
 * dates, plus a per-day summary with its time. An unsupported frequency type or an empty weekday
 * set yields "Unknown".
 */
package app.reminder.ui

import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class ReminderTemplateFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * 13:05 checks that minutes are zero-padded and that afternoon hours print in 12-hour form
     * with "p.m.".
     */
    private val times = listOf(LocalTime.of(8, 0), LocalTime.of(13, 5), LocalTime.of(20, 0))

    @Test
    fun timesJoinWithCommasAndTheLocalizedAnd() {
        assertEquals("", ReminderTemplateFormatter.formatTimesOfDay(context, emptyList()))
        assertEquals("8:00 a.m. and 1:05 p.m.", ReminderTemplateFormatter.formatTimesOfDay(context, times.take(2)))
        assertEquals("8:00 a.m., 1:05 p.m., and 8:00 p.m.", ReminderTemplateFormatter.formatTimesOfDay(context, times))
    }

    @Test
    fun frequencyAndSummaryFollowTheFrequencyType() {
        val weekly = ReminderTemplate(
            startDate = LocalDate.of(2024, 1, 2), endDate = LocalDate.of(2024, 3, 26), timesOfDay = times.take(1),
            daysOfWeek = setOf(DayOfWeek.TUESDAY), frequencyType = FrequencyType.WEEKLY, frequency = 1
        )
        assertEquals("Every week on Tuesday, starting 01/02/2024 and ending 03/26/2024", ReminderTemplateFormatter.formatFrequency(context, weekly))
        assertEquals("Every Tuesday at 8:00 a.m.", ReminderTemplateFormatter.formatSummary(context, weekly))
        assertEquals("Unknown", ReminderTemplateFormatter.formatSummary(context, weekly.copy(frequencyType = FrequencyType.OTHER_DAYS)))
        assertEquals("Unknown", ReminderTemplateFormatter.formatWeekdays(context, emptySet()))
    }
}
