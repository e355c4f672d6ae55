/*
 * Adapts the results DAO to the ScheduleStore contract, converting ReminderResult values to and
 * from Room rows. listFor and exists share one patient query cut off at today's date, so exists is
 * true exactly when listFor is non-empty.
 */
package app.data.reminder

import app.reminder.dao.ResultsDao
import app.reminder.toReminderResult
import app.reminder.toRoomReminderResult
import app.reminder2.ReminderResult
import reminders2.ScheduleStore
import java.time.LocalDate

class ReminderResultRepository(
    private val resultsDao: ResultsDao
) : ScheduleStore {

    /**
     * The DAO inserts or replaces the row by id and reports no count, so a stored result gives true.
     */
    override fun insert(reminderResult: ReminderResult): Boolean {
        resultsDao.insert(reminderResult.toRoomReminderResult())
        return true
    }

    override fun delete(reminderResult: ReminderResult) {
        resultsDao.delete(reminderResult.toRoomReminderResult())
    }

    override fun listFor(patientId: String) =
        resultsDao.findByPatientIdBefore(patientId, LocalDate.now()).map { it.toReminderResult() }

    override fun exists(patientId: String) =
        resultsDao.findByPatientIdBefore(patientId, LocalDate.now()).isNotEmpty()

    /**
     * Wraps the id in a one-item list for the batch lookup and keeps the first row, or null when
     * none matches.
     */
    override fun findItem(id: String) =
        resultsDao.findByIds(listOf(id)).firstOrNull()?.toReminderResult()

}
