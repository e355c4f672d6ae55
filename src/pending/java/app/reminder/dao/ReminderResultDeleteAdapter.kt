package app.reminder.dao

import app.reminder.RoomReminderResult
import f7.d_2
import app.coroutine2.f_2

@Suppress("ktlint")
class ReminderResultDeleteAdapter : f_2<RoomReminderResult>() {
    /**
     * Matches on id alone; every other field of the entity is ignored.
     */
    override fun b(): String = "DELETE FROM `room_reminder_results` WHERE `id` = ?"

    override fun a(s: d_2, entity: RoomReminderResult) {
        s.E(1, entity.id)
    }
}
