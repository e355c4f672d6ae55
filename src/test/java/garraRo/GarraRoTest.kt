/*
 * Exercises GarraRo over an in-memory Room database. Templates, alarms and results go through the
 * repositories set on its builder, and alarms land in the shadow AlarmManager, whose scheduled
 * trigger times the tests read back. Each test builds several fresh GarraRo instances over the
 * same database, so what one instance writes another must read. Expected times are computed from
 * LocalDate.now() in the system zone, the same zone millis() uses for conversion.
 */
package garraRo

import android.app.AlarmManager
import android.content.Context
import androidx.room.Room
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import com.fentero.doseremindersroom.database.GarraRoDatabase
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import reminders3.ReminderScheduler

@RunWith(RobolectricTestRunner::class)
class GarraRoTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the repositories query on the test thread. JUnit makes a new
     * test instance per test, so each test gets an empty database, closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, GarraRoDatabase::class.java).allowMainThreadQueries().build()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Wired like app.reminders.DatabaseModule, over an in-memory database. */
    private fun garraRo(receiver: Class<*>? = AlarmTarget::class.java) = GarraRo.Builder(context)
        .setTemplateRepository(ReminderTemplateRepository(db.resultDao()))
        .setAlarmRepository(ReminderAlarmRepository(db.alarmDao()))
        .setResultRepository(ReminderResultRepository(db.templateDao()))
        .apply { if (receiver != null) setNotificationReceiverClass(receiver) }
        .build()

    /**
     * Notification target handed to the builder. It ignores broadcasts, since the tests only
     * inspect which alarms are scheduled.
     */
    class AlarmTarget : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: android.content.Intent) = Unit
    }

    @After
    fun close() = db.close()

    /**
     * Builds a DAILY template that started ten days ago, with templateId "t-" plus the NDC. The
     * active and end parameters let tests build templates that rescheduling should skip.
     */
    private fun daily(ndc: String, vararg times: LocalTime, active: Boolean = true, end: LocalDate? = null) = ReminderTemplate(
        patientId = "p1", templateId = "t-$ndc", medicationNdc = ndc, medicationName = "Drug $ndc",
        startDate = LocalDate.now().minusDays(10), endDate = end, timesOfDay = times.toList(),
        frequencyType = FrequencyType.DAILY, frequency = 1, active = active
    )

    /**
     * Trigger times of every alarm held by the shadow AlarmManager, sorted so that comparisons do
     * not depend on scheduling order.
     */
    private fun scheduledMillis() = shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.sorted()

    /**
     * Epoch millis of a local date-time in the system default zone, for comparison with
     * triggerAtTime.
     */
    private fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun addReminderStoresTheTemplateAndSetsOneAlarmPerTime() {
        val template = daily("111", LocalTime.of(0, 1), LocalTime.of(23, 59))
        garraRo().addReminder(template)

        // A second GarraRo instance reads the template back, so this checks what reached the
        // database rather than builder state.
        assertEquals(template, garraRo().getTemplate("111"))
        val today = LocalDate.now()
        // 00:01 has passed today, so it moves on one interval; 23:59 is still ahead.
        assertEquals(
            listOf(millis(today.atTime(23, 59)), millis(today.plusDays(1).atTime(0, 1))).sorted(),
            scheduledMillis()
        )
        // One stored alarm per time of day, so two here.
        assertEquals(2, garraRo().getAlarmsFor("111").size)
    }

    @Test
    fun rescheduleAllSetsAlarmsForActiveTemplatesOnly() {
        // With no receiver class set, adding reminders is expected to schedule nothing, as the
        // empty check below confirms.
        val store = garraRo(receiver = null)
        store.addReminder(daily("111", LocalTime.of(23, 59)))
        store.addReminder(daily("222", LocalTime.of(23, 59), active = false))
        // Ended yesterday, so rescheduling should skip it just like the inactive template.
        store.addReminder(daily("333", LocalTime.of(23, 59), end = LocalDate.now().minusDays(1)))
        assertTrue(scheduledMillis().isEmpty())

        // An instance with the receiver set reschedules what the first instance stored.
        garraRo().rescheduleAll()

        assertEquals(listOf(millis(LocalDate.now().atTime(23, 59))), scheduledMillis())
        // Each scheduled PendingIntent carries its alarm id under KEY_ALARM_ID. Looking that id up
        // in the alarm repository shows the only alarm belongs to NDC 111.
        assertEquals(listOf("111"), shadowOf(alarmManager).scheduledAlarms.map {
            store.getAlarmRepository().find(shadowOf(it.operation).savedIntent.getStringExtra("KEY_ALARM_ID")!!)!!.getMedicationNdc()
        })
    }

    @Test
    fun deleteReminderRemovesTheTemplateAndCancelsItsAlarms() {
        val template = daily("111", LocalTime.of(23, 59))
        garraRo().addReminder(template)
        garraRo().deleteReminder(template)

        assertNull(garraRo().getTemplate("111"))
        assertTrue(scheduledMillis().isEmpty())
    }

    @Test
    fun recordResultStoresTheResult() {
        val dueAt = LocalDate.now().minusDays(1).atTime(8, 0)
        val result = ReminderResult(ReminderResult.createId("t-111", dueAt), "t-111", "r1", "p1", dueAt.toLocalDate(), ReminderResultStatus.TAKEN, dueAt)
        garraRo().recordResult(result)
        // The id comes from ReminderResult.createId with the template id and due time, and
        // getResult by that id must return an equal result.
        assertEquals(result, garraRo().getResult(result.id))
    }

    @Test
    fun isResultRecordedAnswersWhetherTheResultIsStoredAndStoresNothing() {
        val dueAt = LocalDate.now().minusDays(1).atTime(8, 0)
        val result = ReminderResult(ReminderResult.createId("t-111", dueAt), "t-111", "r1", "p1", dueAt.toLocalDate(), ReminderResultStatus.TAKEN, dueAt)
        assertFalse(garraRo().isResultRecorded(result))
        // Asking isResultRecorded must not insert anything, so the result is still absent
        // afterwards.
        assertNull(garraRo().getResult(result.id))
        garraRo().recordResult(result)
        assertTrue(garraRo().isResultRecorded(result))
    }

    @Test
    fun nextAlarmTimeMovesToTheStartDateThenPastTimesByOneInterval() {
        val start = LocalDate.now().plusDays(5)
        // OTHER_DAYS with frequency 2, starting five days from today.
        val template = daily("111", LocalTime.of(8, 0)).copy(startDate = start, frequencyType = FrequencyType.OTHER_DAYS, frequency = 2)
        val scheduler = ReminderScheduler(garraRo(), template, AlarmTarget::class.java)
        // Before the start date, the next alarm falls on the start date at the template's 08:00,
        // even though "now" at 08:00 was passed in.
        assertEquals(start.atTime(8, 0), scheduler.nextAlarmTime(template, LocalDate.now().atTime(8, 0)))
        val past = LocalDateTime.now().minusHours(1)
        val running = template.copy(startDate = LocalDate.now().minusDays(3))
        // Once the template has started, a time already past moves on by one interval of two days:
        // an hour ago becomes an hour ago plus two days.
        assertEquals(past.plusDays(2), scheduler.nextAlarmTime(running, past))
    }
}
