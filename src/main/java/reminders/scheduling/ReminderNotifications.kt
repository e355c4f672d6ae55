package reminders.scheduling

import app.reminder2.Reminder
import app.reminder2.ReminderTemplateWrapper

/**
 * Converts a set of occurrences into a set of reminders.
 * @return the set of reminders converted from the occurrences.
 */
fun List<ReminderTemplateWrapper>.toNotifications(): List<Reminder> {
    val notifications = mutableListOf<Reminder>()

    // Output order follows the occurrences, then each template's time order. An empty list gives
    // an empty result.
    for (occurrence in this) {
        notifications.addAll(occurrence.occurrenceToNotifications())
    }

    return notifications
}

/**
 * Converts an occurrence into a set of reminders
 * @return the list of reminders created from the occurrence
 */
fun ReminderTemplateWrapper.occurrenceToNotifications(): List<Reminder> {
    val reminderTemplate = this.getReminderTemplate()

    // One reminder is created per configured time, so a template without times contributes
    // nothing.
    return reminderTemplate.timesOfDay.map { time ->
        val occurDate = this.getReminderDateTime()
        // The occurrence supplies only the date, and each time is joined to it to form the
        // reminder's date-time.
        val occurDateTime = occurDate.atTime(time)
        val reminderName = reminderTemplate.medicationName
        val reminderId = reminderTemplate.templateId
        val frequencyId = reminderTemplate.templateRevisionId
        val reminderNickname = reminderTemplate.medicationNickname
        val strengthIndicator = reminderTemplate.medicationStrength

        Reminder(
            dateTime = occurDateTime,
            name = reminderName,
            templateId = reminderId,
            templateRevisionId = frequencyId,
            nickname = reminderNickname,
            strength = strengthIndicator
        )
    }
}
