/*
 * Holds a reminder result for a template id and revision id, with its date-time and its result
 * type kept as text. A companion converter builds it from ReminderResult.
 */
package com.fentero.core.data.remote.reminders

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.reminder2.ReminderResult

@JsonClass(generateAdapter = true)
data class AdherenceReminderResult(
    val templateId: String,
    val templateRevisionId: String,
    val reminderDateTime: LocalDateTime,
    val resultType: String
) {
    companion object {
        /**
         * Copies the first three fields one to one and keeps resultType as its toString() text, so
         * the JSON carries a plain string for that field.
         */
        fun fromReminderResult(reminderResult: ReminderResult): AdherenceReminderResult {
            return AdherenceReminderResult(
                reminderResult.templateId,
                reminderResult.templateRevisionId,
                reminderResult.reminderDateTime,
                reminderResult.resultType.toString()
            )
        }
    }
}
