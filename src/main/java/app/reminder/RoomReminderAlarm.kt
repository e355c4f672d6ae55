/*
 * Holds one scheduled alarm's fields for storage, converted to and from ReminderAlarm.
 */
package app.reminder

import java.time.LocalDateTime

data class RoomReminderAlarm(
    val alarmId: String,

    val pendingIntentId: Int,

    val medicationNdc: String,

    val reminderDateTime: LocalDateTime
)
