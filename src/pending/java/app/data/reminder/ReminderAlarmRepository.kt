package app.data.reminder

import app.reminder.dao.AlarmsDao
import entity.toReminderAlarm
import entity.toRoomReminderAlarm
import app.reminder2.ReminderAlarm
import reminders2.ReminderRepository

class ReminderAlarmRepository(
    private val alarmsDao: AlarmsDao
) : ReminderRepository {

    /**
     * Any stored alarm for the NDC counts; zero rows gives false.
     */
    override fun contains(medicationNdc: String) =
        alarmsDao.countByMedicationNdc(medicationNdc) > 0

    /**
     * Null when no alarm has that id; a found row is mapped to the domain type.
     */
    override fun find(alarmId: String) =
        alarmsDao.findById(alarmId)?.toReminderAlarm()

    override fun isEmpty() = alarmsDao.count() > 0

    override fun save(reminderAlarm: ReminderAlarm) =
        alarmsDao.insert(reminderAlarm.toRoomReminderAlarm())

    override fun findAllFor(medicationNdc: String) =
        alarmsDao.findAllByMedicationNdc(medicationNdc).map { it.toReminderAlarm() }
}
