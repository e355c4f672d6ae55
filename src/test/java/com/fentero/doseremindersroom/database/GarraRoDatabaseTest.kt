/*
 * Exercises the reminder repositories against an in-memory GarraRoDatabase. Each test instance
 * builds the database fresh, and it is closed after each test. Templates are saved, replaced under
 * the same id, looked up and deleted. Alarms are found by id and by NDC. Results are inserted,
 * replaced by id, listed per patient and deleted. Each test seeds its own rows, so the tests need
 * no order among themselves.
 */
package com.fentero.doseremindersroom.database

import androidx.room.Room
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import app.reminder2.ReminderAlarm
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import com.fentero.garraro.model.ReminderTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class GarraRoDatabaseTest {
    /**
     * allowMainThreadQueries lets the repositories query on the test thread, which Room otherwise
     * refuses.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarraRoDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val templates = ReminderTemplateRepository(db.resultDao())
    private val alarms = ReminderAlarmRepository(db.alarmDao())
    private val results = ReminderResultRepository(db.templateDao())

    /**
     * Closing the in-memory database discards its data along with it.
     */
    @After
    fun close() = db.close()

    /**
     * Only the nickname varies. The two times of day, one with seconds, and the set of days show
     * that these types are stored and read back unchanged.
     */
    private fun template(nickname: String = "Morning pill") = ReminderTemplate(
        patientId = "p1",
        templateId = "t1",
        templateRevisionId = "r1",
        medicationNdc = "00071015523",
        medicationName = "Lisinopril",
        medicationNickname = nickname,
        medicationStrength = "10 MG",
        startDate = LocalDate.of(2024, 1, 1),
        endDate = null,
        timesOfDay = listOf(LocalTime.of(8, 0), LocalTime.of(20, 30, 15)),
        daysOfWeek = setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY),
        frequencyType = ReminderTemplate.FrequencyType.WEEKLY,
        frequency = 1,
        active = true
    )

    @Test
    fun templateIsCreatedEditedAndDeleted() {
        templates.save(template())
        // The lookup key passed here is the medication NDC. The stored template must come back
        // equal in every field.
        assertEquals(template(), templates.findByName("00071015523"))
        assertTrue(templates.contains(template()))

        // Saving under the same template id replaces the row.
        val edited = template("Evening pill").copy(endDate = LocalDate.of(2024, 6, 30), active = false)
        templates.save(edited)
        assertEquals(listOf(edited), templates.getAll())

        // Deletes using the edited instance. Both lookups afterwards must find nothing.
        templates.delete(edited)
        assertNull(templates.findByName("00071015523"))
        assertTrue(templates.getAll().isEmpty())
    }

    @Test
    fun alarmsAreFoundByIdAndNdc() {
        val time = LocalDateTime.of(2024, 1, 1, 8, 0)
        // The two alarms share one NDC but have different ids and times, so findAllFor should
        // return both.
        alarms.save(ReminderAlarm("a1", "00071015523", 7, time))
        alarms.save(ReminderAlarm("a2", "00071015523", 8, time.plusHours(12)))

        assertEquals(ReminderAlarm("a1", "00071015523", 7, time), alarms.find("a1"))
        assertEquals(2, alarms.findAllFor("00071015523").size)
        assertTrue(alarms.contains("00071015523"))
        assertFalse(alarms.contains("other"))
        // An unknown id gives null rather than throwing.
        assertNull(alarms.find("missing"))
    }

    @Test
    fun resultsAreStoredReplacedAndListedBeforeToday() {
        // Using the day before today keeps the result before today whatever day the test runs.
        val yesterday = LocalDate.now().minusDays(1)
        val dueAt = yesterday.atTime(8, 0)
        val taken = ReminderResult(
            ReminderResult.createId("t1", dueAt), "t1", "r1", "p1", yesterday, ReminderResultStatus.TAKEN, dueAt
        )
        // insert reports success as a Boolean.
        assertTrue(results.insert(taken))
        assertEquals(taken, results.findItem(taken.id))

        val skipped = taken.copy(resultType = ReminderResultStatus.SKIPPED)
        results.insert(skipped)
        // Exactly one entry remains, because the skipped copy replaced the taken one.
        assertEquals(listOf(skipped), results.listFor("p1"))
        assertTrue(results.exists("p1"))

        results.delete(skipped)
        assertNull(results.findItem(taken.id))
        // After the delete, no result remains for p1, so exists turns false.
        assertFalse(results.exists("p1"))
    }
}
