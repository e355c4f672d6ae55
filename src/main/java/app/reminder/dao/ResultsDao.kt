package app.reminder.dao

import app.reminder.RoomReminderResult
import java.time.LocalDate

/**
 * Room DAO of the room_reminder_results table; ReminderResultDaoImpl is its generated implementation.
 */
interface ResultsDao {
    fun insert(vararg results: RoomReminderResult)

    fun findByPatientIdBefore(patientId: String, date: LocalDate): List<RoomReminderResult>

    fun findByIds(ids: List<String>): List<RoomReminderResult>

    fun deleteByPatientIdBefore(patientId: String, date: LocalDate): Int

    fun delete(vararg roomReminderResult: RoomReminderResult): Int
}
