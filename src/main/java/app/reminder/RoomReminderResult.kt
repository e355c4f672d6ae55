/*
 * Holds one recorded reminder outcome for storage: its patient, template revision, date, status
 * and time.
 */
package app.reminder

import app.reminder2.ReminderResult.ReminderResultStatus
import java.time.LocalDate
import java.time.LocalDateTime

data class RoomReminderResult(
    val id: String,

    val patientId: String,

    val templateId: String,

    val templateRevisionId: String,

    val reminderDate: LocalDate,

    val resultType: ReminderResultStatus,

    val reminderDateTime: LocalDateTime
)
