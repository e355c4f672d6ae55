package app.reminder.dao

import app.reminder.RoomReminderTemplate

/**
 * Room DAO of the room_reminder_templates table; ReminderTemplateDao is its generated implementation.
 */
interface ReminderTemplateRepository {
    fun deleteAll(): Int

    fun insert(vararg templates: RoomReminderTemplate)

    fun findByMedicationNdc(medicationNdc: String): RoomReminderTemplate?

    fun delete(vararg roomReminderTemplate: RoomReminderTemplate): Int

    fun update(vararg roomReminderTemplate: RoomReminderTemplate)

    fun getAll(): List<RoomReminderTemplate>
}
