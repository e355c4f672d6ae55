/*
 * Adapts the Room template DAO to the ReminderTemplateStore contract, converting ReminderTemplate
 * values to and from Room rows on every call. Single lookups, including the contains check, go
 * through the medication NDC, while getAll loads every row and converts each one.
 */
package app.data.reminder

import com.fentero.garraro.model.ReminderTemplate
import app.reminder.dao.ReminderTemplateRepository as RoomReminderTemplateRepository
import app.reminder.toReminderTemplate
import app.reminder.toRoomReminderTemplate
import reminders2.ReminderTemplateStore

class ReminderTemplateRepository(
    private val templatesDao: RoomReminderTemplateRepository
) : ReminderTemplateStore {

    /**
     * The ndc argument is matched against the medication NDC, and the result is null when no
     * template has it.
     */
    override fun findByName(ndc: String) = templatesDao.findByMedicationNdc(ndc)?.toReminderTemplate()

    override fun isEmpty() = templatesDao.getAll().isNotEmpty()

    override fun save(reminderTemplate: ReminderTemplate) =
        templatesDao.insert(reminderTemplate.toRoomReminderTemplate())

    override fun getAll() = templatesDao.getAll().map { it.toReminderTemplate() }

    override fun delete(reminderTemplate: ReminderTemplate) {
        templatesDao.delete(reminderTemplate.toRoomReminderTemplate())
    }

    /**
     * Matching runs on the template's NDC, the key the store looks templates up by.
     */
    override fun contains(reminderTemplate: ReminderTemplate) =
        templatesDao.findByMedicationNdc(reminderTemplate.medicationNdc) != null
}
