/*
 * Renders reminder templates as localized strings from app resources: a frequency phrase with
 * start and optional end dates, and a summary of frequency and times. formatFrequency and
 * formatSummary pick a string per frequency type and fill it with formatWeekdays for weekly
 * templates. The summary also fills in formatTimesOfDay. Every OTHER_* type and NONE render as the
 * unknown label.
 */
package app.reminder.ui

import android.content.Context
import android.text.format.DateFormat
import app.navigation3.DateFormatter
import com.fentero.garraro.model.ReminderTemplate
import com.weltenia.medcopharmacy.R
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Logic for formatting reminder templates into human readable strings.
 */
object ReminderTemplateFormatter {

    /**
     * Every start and end date in formatFrequency goes through this month/day/four-digit-year
     * pattern, whatever the device locale.
     */
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * Builds a human readable phrase for the frequency type of a template, with start/end dates where applicable.
     */
    fun formatFrequency(context: Context, reminderTemplate: ReminderTemplate): String {
        val endDate = reminderTemplate.endDate

        // Each of DAILY, WEEKLY and MONTHLY has two strings, chosen by whether endDate is null;
        // the ending variant takes the end date as its last argument.
        return when (reminderTemplate.frequencyType) {
            ReminderTemplate.FrequencyType.DAILY -> {
                if (endDate == null) {
                    context.getString(
                        R.string.dose_reminders_frequency_every_day_starting,
                        reminderTemplate.startDate.format(DATE_FORMATTER)
                    )
                } else {
                    context.getString(
                        R.string.dose_reminders_frequency_every_day_starting_ending,
                        reminderTemplate.startDate.format(DATE_FORMATTER),
                        endDate.format(DATE_FORMATTER)
                    )
                }
            }

            // Only one weekday name is inserted: the one formatWeekdays picks from daysOfWeek.
            ReminderTemplate.FrequencyType.WEEKLY -> {
                if (endDate == null) {
                    context.getString(
                        R.string.dose_reminders_frequency_every_week_on_starting,
                        formatWeekdays(context, reminderTemplate.daysOfWeek),
                        reminderTemplate.startDate.format(DATE_FORMATTER)
                    )
                } else {
                    context.getString(
                        R.string.dose_reminders_frequency_every_week_on_starting_ending,
                        formatWeekdays(context, reminderTemplate.daysOfWeek),
                        reminderTemplate.startDate.format(DATE_FORMATTER),
                        endDate.format(DATE_FORMATTER)
                    )
                }
            }

            ReminderTemplate.FrequencyType.MONTHLY -> {
                if (endDate == null) {
                    context.getString(
                        R.string.dose_reminders_frequency_every_month_starting,
                        reminderTemplate.startDate.format(DATE_FORMATTER)
                    )
                } else {
                    context.getString(
                        R.string.dose_reminders_frequency_every_month_starting_ending,
                        reminderTemplate.startDate.format(DATE_FORMATTER),
                        endDate.format(DATE_FORMATTER)
                    )
                }
            }

            ReminderTemplate.FrequencyType.OTHER_DAYS,
            ReminderTemplate.FrequencyType.OTHER_WEEKS,
            ReminderTemplate.FrequencyType.OTHER_MONTHS,
            ReminderTemplate.FrequencyType.NONE -> context.getString(R.string.common_unknown)
        }
    }

    /**
     * Joins the times of day into a human readable list.
     */
    fun formatTimesOfDay(context: Context, timesOfDay: List<LocalTime>): String {
        // Clock style follows the device's 24-hour setting, so the same time can render in 12- or
        // 24-hour form.
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val timePhrases = ArrayList<String>(timesOfDay.size).apply {
            timesOfDay.forEach { this.add(DateFormatter.formatTime(it, is24HourFormat)) }
        }
        val andPrefix = context.getString(R.string.common_and)

        // Worked cases, with times A, B, C, D and the resource's and-word W: none gives an empty
        // string, one gives A, two give "A W B" with no comma, three give "A, B, W C", and four
        // give "A, B, C, W D".
        return when (timePhrases.size) {
            0 -> ""
            1 -> timePhrases[0]
            2 -> "${timePhrases[0]} $andPrefix ${timePhrases[1]}"
            else -> {
                // The first item and its comma seed the builder, the loop adds each middle item
                // with a trailing comma, and the last item follows the and-word.
                StringBuilder("${timePhrases[0]}, ").apply {
                    for (i in 1 until timePhrases.size - 1) {
                        this.append("${timePhrases[i]}, ")
                    }
                    this.append("$andPrefix ${timePhrases.last()}")
                }.toString()
            }
        }
    }

    /**
     * Returns the name of the first day of the week in the set, or an unknown label if the set is empty.
     */
    fun formatWeekdays(context: Context, days: Set<DayOfWeek>): String {
        // The elvis return leaves early with the unknown label for an empty set. Otherwise only
        // the first element in the set's iteration order is named, so a set of several days shows
        // one day.
        return when (days.firstOrNull() ?: return context.getString(R.string.common_unknown)) {
            DayOfWeek.MONDAY -> context.getString(R.string.dose_reminders_create_weekday_text_monday)
            DayOfWeek.TUESDAY -> context.getString(R.string.dose_reminders_create_weekday_text_tuesday)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.dose_reminders_create_weekday_text_wednesday)
            DayOfWeek.THURSDAY -> context.getString(R.string.dose_reminders_create_weekday_text_thursday)
            DayOfWeek.FRIDAY -> context.getString(R.string.dose_reminders_create_weekday_text_friday)
            DayOfWeek.SATURDAY -> context.getString(R.string.dose_reminders_create_weekday_text_saturday)
            DayOfWeek.SUNDAY -> context.getString(R.string.dose_reminders_create_weekday_text_sunday)
        }
    }

    /**
     * Builds a human readable list of days and times.
     */
    fun formatSummary(context: Context, reminderTemplate: ReminderTemplate): String {
        // Times are formatted before the type is checked, so they are built even when the result
        // is the unknown label.
        val formattedTimes = formatTimesOfDay(context, reminderTemplate.timesOfDay)
        return when (reminderTemplate.frequencyType) {
            ReminderTemplate.FrequencyType.DAILY -> {
                context.getString(R.string.dose_reminders_frequency_every_day, formattedTimes)
            }
            // The weekly string needs both the weekday and the times; the daily and monthly
            // strings take only the times.
            ReminderTemplate.FrequencyType.WEEKLY -> {
                context.getString(
                    R.string.dose_reminders_frequency_every_week,
                    formatWeekdays(context, reminderTemplate.daysOfWeek), formattedTimes
                )
            }
            ReminderTemplate.FrequencyType.MONTHLY -> {
                context.getString(R.string.dose_reminders_frequency_every_month, formattedTimes)
            }
            ReminderTemplate.FrequencyType.OTHER_DAYS,
            ReminderTemplate.FrequencyType.OTHER_WEEKS,
            ReminderTemplate.FrequencyType.OTHER_MONTHS,
            ReminderTemplate.FrequencyType.NONE -> context.getString(R.string.common_unknown)
        }
    }
}
