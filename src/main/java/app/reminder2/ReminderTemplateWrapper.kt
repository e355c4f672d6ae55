/*
 * Pairs a reminder template with the date it applies to and gives value equality and hashing over
 * both, so wrappers can be compared or used as keys.
 */
package app.reminder2

import com.fentero.garraro.model.ReminderTemplate
import java.time.LocalDate

/**
 * Despite the name, reminderDateTime is a LocalDate and carries no time of day.
 */
class ReminderTemplateWrapper(private var reminderDateTime: LocalDate, private val reminderTemplate: ReminderTemplate) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderTemplateWrapper) return false

        if (reminderDateTime != other.reminderDateTime) return false
        if (reminderTemplate != other.reminderTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reminderDateTime.hashCode()
        result = 31 * result + reminderTemplate.hashCode()
        return result
    }

    override fun toString(): String = "ReminderTemplateWrapper(" +
            "reminderDateTime=$reminderDateTime, " +
            "reminderTemplate=$reminderTemplate" +
            ')'

    fun getReminderTemplate() = reminderTemplate
    fun getReminderDateTime() = reminderDateTime
}
