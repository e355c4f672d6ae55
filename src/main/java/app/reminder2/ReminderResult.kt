package app.reminder2

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * What became of one dose reminder (taken, skipped or missed) for a patient, keyed by [createId]
 * of its template and due time.
 */
data class ReminderResult(
    val id: String,
    val templateId: String,
    val templateRevisionId: String,
    val patientId: String,
    val reminderDate: LocalDate,
    val resultType: ReminderResultStatus,
    val reminderDateTime: LocalDateTime
) {
    enum class ReminderResultStatus {
        TAKEN,
        SKIPPED,
        MISSED
    }

    companion object {
        fun createId(templateId: String, dateTime: LocalDateTime): String = "$templateId-$dateTime"

        /**
         * The result a reminder's flags stand for, as ProfileReminderStore reads results back:
         * snoozed is TAKEN, dismissed is SKIPPED, otherwise MISSED.
         */
        fun from(reminder: Reminder, patientId: String): ReminderResult = ReminderResult(
            createId(reminder.templateId, reminder.dateTime),
            reminder.templateId,
            reminder.templateRevisionId,
            patientId,
            reminder.dateTime.toLocalDate(),
            when {
                reminder.isSnoozed() -> ReminderResultStatus.TAKEN
                reminder.isDismissed() -> ReminderResultStatus.SKIPPED
                else -> ReminderResultStatus.MISSED
            },
            reminder.dateTime
        )
    }
}
