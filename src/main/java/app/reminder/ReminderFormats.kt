/*
 * Converts reminder values to and from strings: weekday sets and times of day become comma-joined
 * lists, dates and date-times use ISO formats, and result statuses use their upper-cased enum
 * names. Each format method has a matching parse method for the same kind of value.
 */
package app.reminder

import app.reminder2.ReminderResult.ReminderResultStatus
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class ReminderFormats {
    companion object

    fun formatDaysOfWeek(daysOfWeek: RoomReminderTemplate.RoomDaysOfWeek): String {
        return daysOfWeek.daysOfWeek.joinToString(",")
    }

    fun formatDateTime(localDateTime: LocalDateTime): String {
        return localDateTime.format(DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * A null date stays null rather than becoming text.
     */
    fun formatDate(date: LocalDate?): String? {
        return date?.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    fun formatResultType(resultType: ReminderResultStatus): String {
        return resultType.name.uppercase()
    }

    /**
     * A blank string gives an empty set. Otherwise each comma-separated token must be an exact
     * DayOfWeek constant name, such as "MONDAY,FRIDAY", or valueOf throws. Repeated days collapse
     * into one entry.
     */
    fun parseDaysOfWeek(daysOfWeekString: String): RoomReminderTemplate.RoomDaysOfWeek {
        val daysOfWeek = if (daysOfWeekString.isBlank()) {
            emptySet<DayOfWeek>()
        }
        else {
            daysOfWeekString.split(",")
                .map { DayOfWeek.valueOf(it) }
                .toSet()
        }

        return RoomReminderTemplate.RoomDaysOfWeek(daysOfWeek)
    }

    fun parseDate(dateString: String?): LocalDate? {
        return dateString?.let { LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    fun parseDateTime(localDateTimeString: String): LocalDateTime {
        return LocalDateTime.parse(localDateTimeString, DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * The input must already be upper case, because only the enum name is upper-cased before
     * comparing. If nothing matches, first throws NoSuchElementException.
     */
    fun parseResultType(resultType: String): ReminderResultStatus {
        return ReminderResultStatus.values().first {
            it.name.uppercase() == resultType
        }
    }

    /**
     * Each token is parsed as an ISO local time and order is kept, so "08:00,20:30" gives two
     * times.
     */
    fun parseTimes(timesString: String): List<LocalTime> {
        return timesString.split(",")
            .map { LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME) }
    }

    fun formatTimes(times: List<LocalTime>): String {
        return times.joinToString(",") {
            it.format(DateTimeFormatter.ISO_LOCAL_TIME)
        }
    }
}
