/*
 * Deletes one room_reminder_results row per entity, binding only the entity's id into the single
 * parameter, so matching ignores every other field.
 */
package app.reminder.dao

import app.reminder.RoomReminderResult
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

@Suppress("ktlint")
class ReminderResultDeleteAdapter : EntityDeleteOrUpdateAdapter<RoomReminderResult>() {
    override fun createQuery(): String = "DELETE FROM `room_reminder_results` WHERE `id` = ?"

    override fun bind(s: SQLiteStatement, entity: RoomReminderResult) {
        s.bindText(1, entity.id)
    }
}
