package app.data.reminder

import app.reminder.dao.ResultsDao
import entity.toReminderResult
import entity.toRoomReminderResult
import app.reminder2.ReminderResult
import reminders2.ScheduleStore
import java.time.LocalDate

class ReminderResultRepository(
    private val resultsDao: ResultsDao
) : ScheduleStore {

    /**
     * True only when the DAO returns a value above zero for the insert.
     */
    override fun insert(reminderResult: ReminderResult): Boolean =
        resultsDao.insert(reminderResult.toRoomReminderResult()) > 0

    override fun delete(reminderResult: ReminderResult) =
        resultsDao.delete(reminderResult.toRoomReminderResult())

    /**
     * The date filter uses the device's current local date at call time, so results can change
     * across midnight.
     */
    override fun listFor(patientId: String) =
        resultsDao.findForPatient(patientId, LocalDate.now()).map { it.toReminderResult() }

    override fun exists(patientId: String) =
        resultsDao.countForPatient(patientId, LocalDate.now()) > 0

    /**
     * Queries with a one-element list; null when nothing matches.
     */
    override fun findItem(id: String) =
        resultsDao.findByQuery(listOf(id)).firstOrNull()?.toReminderResult()

}
