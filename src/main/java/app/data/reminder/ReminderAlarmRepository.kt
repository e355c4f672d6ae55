/*
 * Adapts the alarms DAO to the ReminderRepository contract. Each ReminderAlarm is converted to its
 * Room row on save, and rows are converted back on every read. All lookups and deletes are keyed
 * by medication NDC, except find, which goes by alarm id.
 */
package app.data.reminder

import app.reminder.dao.AlarmsDao
import app.reminder.toReminderAlarm
import app.reminder.toRoomReminderAlarm
import app.reminder2.ReminderAlarm
import reminders2.ReminderRepository

class ReminderAlarmRepository(
    private val alarmsDao: AlarmsDao
) : ReminderRepository {

    override fun contains(medicationNdc: String) =
        alarmsDao.findByMedicationNdc(medicationNdc).isNotEmpty()

    override fun deleteAllFor(medicationNdc: String) {
        alarmsDao.deleteByMedicationNdc(medicationNdc)
    }

    /**
     * Null when no row has the id, since the safe call then skips conversion.
     */
    override fun find(alarmId: String) =
        alarmsDao.findByAlarmId(alarmId)?.toReminderAlarm()

    override fun isEmpty() = alarmsDao.count() > 0

    override fun save(reminderAlarm: ReminderAlarm) =
        alarmsDao.insert(reminderAlarm.toRoomReminderAlarm())

    override fun findAllFor(medicationNdc: String) =
        alarmsDao.findByMedicationNdc(medicationNdc).map { it.toReminderAlarm() }
}
