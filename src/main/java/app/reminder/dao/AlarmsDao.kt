package app.reminder.dao

import app.reminder.RoomReminderAlarm

/**
 * Room DAO of the room_reminder_alarms table; ReminderAlarmDaoImpl is its generated implementation.
 */
interface AlarmsDao {
    fun insert(reminderAlarm: RoomReminderAlarm)

    fun findByMedicationNdc(medicationNdc: String): List<RoomReminderAlarm>

    fun findByAlarmId(alarmId: String): RoomReminderAlarm?

    fun deleteByMedicationNdc(medicationNdc: String): Int

    fun deleteAll(): Int

    fun count(): Int
}
