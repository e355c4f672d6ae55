/*
 * Checks ReminderSchedule date arithmetic and which templates it lists as due at a reference time.
 * One helper builds every template, with doses at 08:00 and 20:00 starting Monday 2024-01-01.
 * scheduleAt sets the reference time before any query, which the next-dose, occurrence and
 * next-time results depend on. The tests cover interval lengths per frequency type, moving weekly
 * start and end dates onto their weekday, and leaving out inactive, ended and not-yet-started
 * templates.
 */
package reminders.scheduling

import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class ReminderScheduleTest {
    /**
     * Every parameter has a default, so each test overrides only the field it exercises. The
     * templateId is derived from the type.
     */
    private fun template(
        type: FrequencyType,
        frequency: Int = 1,
        start: LocalDate = LocalDate.of(2024, 1, 1),
        end: LocalDate? = null,
        days: Set<DayOfWeek> = emptySet(),
        active: Boolean = true
    ) = ReminderTemplate(
        templateId = "t-$type", medicationNdc = "ndc", medicationName = "Lisinopril",
        startDate = start, endDate = end, timesOfDay = listOf(LocalTime.of(8, 0), LocalTime.of(20, 0)),
        daysOfWeek = days, frequencyType = type, frequency = frequency, active = active
    )

    /**
     * The reference time is set right after construction, before any occurrence or next-time
     * query.
     */
    private fun scheduleAt(time: LocalDateTime, vararg templates: ReminderTemplate) =
        ReminderSchedule(templates.toList()).apply { setReferenceTime(time) }

    @Test
    fun daysUntilNextDoseCountsFromTheReferenceDayInIntervals() {
        // Start 2024-01-01 (Monday), reference 2024-01-05: every 3 days falls on the 7th.
        val schedule = scheduleAt(LocalDateTime.of(2024, 1, 5, 9, 0))
        assertEquals(2L, schedule.daysUntilNextDose(template(FrequencyType.OTHER_DAYS, frequency = 3)))
        // A daily template is due on the reference day itself, so the count is 0.
        assertEquals(0L, schedule.daysUntilNextDose(template(FrequencyType.DAILY)))
        // From Friday the 5th, the next Monday is the 8th, which is 3 days ahead.
        assertEquals(3L, schedule.daysUntilNextDose(template(FrequencyType.WEEKLY, days = setOf(DayOfWeek.MONDAY))))
        // Every 2 weeks is 2 × 7 = 14 days.
        assertEquals(14, schedule.getIntervalDays(template(FrequencyType.OTHER_WEEKS, frequency = 2)))
        // Monthly counts as a flat 30 days here, not a calendar month.
        assertEquals(30, schedule.getIntervalDays(template(FrequencyType.MONTHLY)))
    }

    @Test
    fun weeklyStartMovesForwardToTheDueWeekday() {
        // getStartDate needs no reference time or templates, so an empty schedule is enough.
        val schedule = ReminderSchedule(emptyList())
        // Thursday start, Tuesday due day: the following Tuesday.
        val weekly = template(FrequencyType.WEEKLY, start = LocalDate.of(2024, 1, 4), days = setOf(DayOfWeek.TUESDAY))
        assertEquals(LocalDate.of(2024, 1, 9), schedule.getStartDate(weekly))
        // Weekly end date moves to the due weekday of its own week.
        val ending = weekly.copy(endDate = LocalDate.of(2024, 2, 1))
        // Thursday 1 February falls in the week starting Monday 29 January, and that week's
        // Tuesday is the 30th.
        assertEquals(LocalDate.of(2024, 1, 30), schedule.getFirstDoseDate(ending))
        // A daily template with no end date gives null.
        assertNull(schedule.getFirstDoseDate(template(FrequencyType.DAILY)))
    }

    @Test
    fun weeklyReminderHasNoDoseAfterItsEndDate() {
        // Wednesday doses, ending Monday 2024-01-15: the Wednesday after (the 17th) has none.
        val weekly = template(FrequencyType.WEEKLY, end = LocalDate.of(2024, 1, 15), days = setOf(DayOfWeek.WEDNESDAY))
        // Even though Wednesday is the due weekday, the 17th lies after the end date, so nothing
        // is listed.
        assertTrue(scheduleAt(LocalDateTime.of(2024, 1, 17, 9, 0), weekly).occurrences.isEmpty())
        // The 10th is a Wednesday before the end date. The template appears once, even though it
        // has two times of day.
        assertEquals(1, scheduleAt(LocalDateTime.of(2024, 1, 10, 9, 0), weekly).occurrences.size)
    }

    @Test
    fun occurrencesTakeActiveDueTemplatesWithinTheirDates() {
        val at = LocalDateTime.of(2024, 1, 5, 9, 0)
        val due = template(FrequencyType.DAILY)
        val inactive = template(FrequencyType.DAILY, active = false).copy(templateId = "off")
        val ended = template(FrequencyType.DAILY, end = LocalDate.of(2024, 1, 4)).copy(templateId = "ended")
        val notYet = template(FrequencyType.DAILY, start = LocalDate.of(2024, 1, 6)).copy(templateId = "later")
        // Of the four templates, only due is active, already started by the 5th and not yet ended.
        val schedule = scheduleAt(at, due, inactive, ended, notYet)

        assertEquals(listOf(due), schedule.occurrences.map { it.getReminderTemplate() })
        val reminders = schedule.occurrences.toNotifications()
        // toNotifications expands the one occurrence into one entry per time of day on the
        // reference date, in time order.
        assertEquals(listOf(LocalDateTime.of(2024, 1, 5, 8, 0), LocalDateTime.of(2024, 1, 5, 20, 0)), reminders.map { it.dateTime })
        assertEquals("Lisinopril", reminders[0].name)
        // At 09:00 the 08:00 dose has passed, so the next time is 20:00.
        assertEquals(LocalTime.of(20, 0), schedule.nextTime())
    }

    @Test
    fun nextTimeIsNullAfterTheLastDoseOfTheDay() {
        // At 21:00 both times have passed, and nextTime gives null rather than rolling over to the
        // next day.
        assertNull(scheduleAt(LocalDateTime.of(2024, 1, 5, 21, 0), template(FrequencyType.DAILY)).nextTime())
        // A schedule with no templates lists no occurrences.
        assertTrue(scheduleAt(LocalDateTime.of(2024, 1, 5, 21, 0)).occurrences.isEmpty())
    }
}
