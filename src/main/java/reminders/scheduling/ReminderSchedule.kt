package reminders.scheduling

import app.reminder2.ReminderTemplateWrapper
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType.*
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Represents the set of Occurrences of a set of [ReminderTemplate] dose reminders. This
 * class understands how to find the next time any reminder is due, and which reminders are
 * especially due at a given time.
 * @property templates the underlying set of ReminderTemplates represented in this schedule
 */
class ReminderSchedule(
    private val templates: List<ReminderTemplate>
) {

    /** Holds an unchanging "current" date-time, through which this Schedule is focused. */
    private var referenceTime: LocalDateTime? = null

    /** The set of occurrences of the underlying reminder templates at the specified reference time */
    var occurrences: List<ReminderTemplateWrapper> = mutableListOf()
        private set

    /**
     * Computes the last day on which a reminder template is due, moved to its due weekday for
     * weekly reminders.
     * @param reminderTemplate the reminder template
     * @return The end date of this reminder, null if Frequency Type is NONE or no end date is set
     */
    fun getFirstDoseDate(
        reminderTemplate: ReminderTemplate
    ): LocalDate? {
        if (reminderTemplate.frequencyType == NONE)
            return null

        var date = reminderTemplate.endDate ?: return null

        // For weekly types the end date moves back to the last due weekday on or before it.
        // An end date on Wednesday (3) with a Monday (1) due day
        // moves back two days.
        if (reminderTemplate.frequencyType == WEEKLY || reminderTemplate.frequencyType == OTHER_WEEKS) {
            // daysOfWeek must be non-empty. Only its first element in iteration order is used.
            var dueDay = reminderTemplate.daysOfWeek.toList()[0]
                .value
            val startingDay = date.dayOfWeek.value
            var daysAway = dueDay - startingDay
            if (daysAway > 0)
                daysAway -= 7
            date = date.plusDays(daysAway.toLong())
        }

        return date
    }

    /**
     * Gets the number of days until the next dose of this reminder. Gives a [0] if it occurs today, [n] if it occurs in [n] days.
     * @param reminderTemplate The reminder used for this calculation
     * @return The amount of days until the next dose of this reminder.
     */
    fun daysUntilNextDose (
        reminderTemplate: ReminderTemplate
    ) : Long {
        if (reminderTemplate.frequencyType == NONE)
            return 0L

        val startDate = getStartDate(reminderTemplate) //Gets the date to begin due checks
        // This requires a non-null reference time from setReferenceTime. The count is measured
        // from that day.
        val referenceDate = LocalDate.from(referenceTime)
        // The interval must be positive, because a remainder is taken by it below and a zero
        // interval throws ArithmeticException.
        val intervalDays = getIntervalDays(reminderTemplate).toLong()

        val startEpoch = startDate.toEpochDay()
        val refEpoch = referenceDate.toEpochDay()

        // Kotlin's % keeps the sign of the dividend, so a start date in the past gives a negative
        // remainder, which is corrected below. For example, with start epoch 100, reference 110
        // and interval 7: -10 % 7 = -3, and -3 + 7 = 4 days away.
        val daysAway = (startEpoch - refEpoch) % intervalDays // Remainder of days until next occurrence

        return if (daysAway < 0) (daysAway + intervalDays) else daysAway
    }

    /**
     * Gets the interval of days between this reminder's occurrences. For instance, if the Reminder Frequency
     * is set to Weekly, a value of 7 will be returned.
     */
    fun getIntervalDays(reminderTemplate: ReminderTemplate): Int {
        return when (reminderTemplate.frequencyType) {
            DAILY -> 1
            WEEKLY -> 7
            // A fixed 30-day step drifts against calendar dates. In a non-leap year, a reminder
            // starting on 31 January comes due again on 2 March.
            MONTHLY -> 30 // Even though months aren't a set length
            OTHER_DAYS -> reminderTemplate.frequency
            OTHER_WEEKS -> reminderTemplate.frequency * 7
            OTHER_MONTHS -> reminderTemplate.frequency * 30
            NONE -> 1 // Should never be called
        }
    }

    /**
     * Computes and returns the time of day of the soonest dose that is greater than the reference time.
     *
     * @return the time of the next scheduled dose
     */
    fun nextTime() : LocalTime? {
        // Returns null when no reference time is set, or when every time of the active occurrences
        // is at or before the reference time on that day. It never rolls over to the next day.
        var nextTime : LocalTime? = null
        referenceTime?.let {
            // a sorted set keeps the times in ascending order
            val times = sortedSetOf<LocalTime>()
            // Times from all occurrences are merged, so a time shared by several reminders appears
            // only once.
            for (occurrence in occurrences)
                times.addAll(occurrence.getReminderTemplate().timesOfDay)
            // now pick out the next one...
            val today = it.toLocalDate()
            times.forEach { time ->
                if (nextTime == null &&
                    LocalDateTime.of(today, time).isAfter(it))
                    nextTime = time
            }
        }
        return nextTime
    }

    /**
     * Updates the reference time, and recomputes the active list of occurrences at that time
     * @param currentTime The time whose list of Occurrences is desired.
     */
    fun setReferenceTime(currentTime: LocalDateTime?) {
        referenceTime = currentTime
        // A null time leaves the occurrence list empty.
        occurrences = occurrencesAt(referenceTime)
    }

    /**
     * Returns the set of occurrences of the underlying reminder templates at the specified time.
     * @param currentDateTime The time whose list of Occurrences is desired
     * @return the set of occurrences of the underlying reminder templates at the specified time
     */
    private fun occurrencesAt(
        currentDateTime: LocalDateTime?
    ): List<ReminderTemplateWrapper> {
        val occurrences = mutableListOf<ReminderTemplateWrapper>()

        currentDateTime?.let { dateTime ->
            templates.forEach { template ->
                val date = LocalDate.from(dateTime)
                // Disabled templates never produce occurrences. Each occurrence carries only the
                // date, and its times are expanded later.
                if (template.active && isDueOn(template, date))
                    occurrences.add(
                        ReminderTemplateWrapper(
                            date,
                            template
                        )
                    )
            }
        }

        return occurrences
    }

    /**
     * Gets the day which this reminder's Reminding takes place from a given ReminderTemplate
     * @param reminderTemplate Which reminder the date is taken from
     * @return the Date which the reminder begins to repeat
     */
    fun getStartDate(reminderTemplate: ReminderTemplate): LocalDate {
        var date = reminderTemplate.startDate // StartDate Property

        if (reminderTemplate.frequencyType == WEEKLY || reminderTemplate.frequencyType == OTHER_WEEKS) {
            val dueDay = reminderTemplate.daysOfWeek.toList()[0] // Any reminder with 'Weekly' to this point should only have one day set
            // Moves the start forward to the first due weekday on or after it. For example, with a
            // Thursday (4) start and a Tuesday (2) due day, it goes back 2 days and then forward
            // one week, for a net 5 days forward.
            val startingDay = date.dayOfWeek
            val daysAway = dueDay.value - startingDay.value
            date = date.plusDays(daysAway.toLong())
            if(startingDay > dueDay)
                date = date.plusWeeks(1)
        }
        return date
    }

    /**
     * Determines if the given reminder is due on the given day.
     * @param reminderTemplate which reminder to examine
     * @param date the day to test (normally ignoring time of day)
     * @return true if the reminder is scheduled for the day (ignoring time of day)
     */
    private fun isDueOn(reminderTemplate: ReminderTemplate, date: LocalDate): Boolean {
        // daysUntilNextDose measures from referenceTime, not from date. The two agree when this is
        // called from occurrencesAt, which derives date from that same time.
        val startDate = getStartDate(reminderTemplate) // Gets the date where reminders will be shown
        val dueDate = getFirstDoseDate(reminderTemplate) // Gets the date where reminders will no longer be shown

        // Due when the day is not before the start date, not after the end date (if any),
        // and the reminder falls on the reference day
        return (
                !date.isBefore(startDate) &&
                        (dueDate == null || !date.isAfter(dueDate)) &&
                        daysUntilNextDose(reminderTemplate) == 0L
                )
    }

    companion object
}
