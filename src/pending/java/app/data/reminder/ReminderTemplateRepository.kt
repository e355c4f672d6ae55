package app.data.reminder

import com.fentero.garraro.model.ReminderTemplate
import dao.RoomReminderTemplateRepository
import entity.toReminderTemplate
import entity.toRoomReminderTemplate
import reminders2.ReminderTemplateStore

class ReminderTemplateRepository(
    private val templatesDao: RoomReminderTemplateRepository
) : ReminderTemplateStore {

    /**
     * The argument is matched as an NDC; null when no template has it.
     */
    override fun findByName(ndc: String) = templatesDao.findByNdc(ndc)?.toReminderTemplate()

    override fun isEmpty() = templatesDao.count() > 0

    override fun save(reminderTemplate: ReminderTemplate) =
        templatesDao.insert(reminderTemplate.toRoomReminderTemplate())

    override fun getAll() = templatesDao.getAll().map { it.toReminderTemplate() }

    override fun delete(reminderTemplate: ReminderTemplate) =
        templatesDao.delete(reminderTemplate.toRoomReminderTemplate())

    /**
     * Matching runs on the Room form of the template; any count above zero means present.
     */
    override fun contains(reminderTemplate: ReminderTemplate) =
        templatesDao.countMatching(reminderTemplate.toRoomReminderTemplate()) > 0
}
