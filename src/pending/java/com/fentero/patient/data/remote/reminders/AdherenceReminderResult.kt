/*
 * Carries a reminder result in JSON-friendly form. fromReminderResult builds one from an e by
 * copying three of its fields and turning a fourth into text for resultType.
 */
package com.fentero.patient.data.remote.reminders

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import m1.d.b.b.e

/**
 * JSON-serializable copy of a reminder result.
 */
@JsonClass(generateAdapter = true)
data class AdherenceReminderResult(
    val templateId: String,
    val templateRevisionId: String,
    val reminderDateTime: LocalDateTime,
    val resultType: String
) {
    companion object {
        fun fromReminderResult(reminderResult: e): AdherenceReminderResult = AdherenceReminderResult(
            templateId = reminderResult.b,
            templateRevisionId = reminderResult.c,
            reminderDateTime = reminderResult.g,
            resultType = reminderResult.f.toString()
        )
    }
}
