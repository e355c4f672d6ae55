/*
 * Parses ISO (yyyy-MM-dd) and US (month/day/year) date text into LocalDate, and formats LocalDate
 * and LocalTime values for display with a 12-hour suffix spelled a.m. or p.m. Failed parses are
 * logged; the LocalDate parsers then return null, while formatIsoDate returns its input unchanged.
 */
package app.navigation3

import app.logging.Logger
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Locale

object DateFormatter {

    private val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private val usFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    private val shortUsFormat = DateTimeFormatter.ofPattern("M/d/yyyy")

    private val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    private val yearFormat = DateTimeFormatter.ofPattern("yyyy")

    /**
     * True for any date no more than seven days before today, including today and later dates; a
     * date eight days back gives false.
     */
    fun isWithinLastWeek(date: LocalDate): Boolean {
        val oneWeekAgo = LocalDate.now().minusDays(7)
        return !date.isBefore(oneWeekAgo)
    }

    /**
     * Month and day may have one or two digits and the year needs four; text that does not fit is
     * logged and gives null.
     */
    fun parseDisplayDate(displayDateString: String): LocalDate? {
        return try {
            LocalDate.from(shortUsFormat.parse(displayDateString))
        } catch (e: DateTimeParseException) {
            Logger.logError(e, "Invalid DisplayString Date: $displayDateString")
            return null
        }
    }

    fun formatIsoAsUs(
        isoDateString: String
    ): String {
        return formatIsoDate(
            isoDateString,
            "MM/dd/yyyy"
        )
    }

    /**
     * Reads the ISO text with the java.text parser and writes it in the given pattern with US
     * symbols, so the letter a prints a.m. or p.m.; a ParseException is logged and the input is
     * returned as it was.
     */
    fun formatIsoDate(
        isoDateString: String,
        format: String
    ): String {
        return try {
            val date = isoFormat.parse(isoDateString) ?: run {
                Logger.logWarning("Invalid ISO Date: $isoDateString")
                isoDateString
            }
            val formatter = SimpleDateFormat(format, Locale.US)
            formatter.dateFormatSymbols = DateFormatSymbols(Locale.US).apply {
                amPmStrings = arrayOf("a.m.", "p.m.")
            }
            formatter.format(date)
        } catch (e: ParseException) {
            Logger.logError(e, "Invalid ISO Date: $isoDateString")
            isoDateString
        }
    }

    fun parseIsoDate(isoDateString: String): LocalDate? {
        return try {
            LocalDate.from(isoFormatter.parse(isoDateString))
        } catch (e: DateTimeParseException) {
            Logger.logError(e, "Invalid convertIsoDateStringToLocalDate Date: $isoDateString")
            return null
        }
    }

    /**
     * Full weekday and month names with no year, in the locale from
     * LocaleResolver.resolveLocale().
     */
    fun formatLongDate(date: LocalDate): String {
        return date.format(
            DateTimeFormatter.ofPattern(
                "EEEE, MMMM d",
                LocaleResolver.resolveLocale()
            )
        )
    }

    fun formatUsDate(date: LocalDate): String {
        return date.format(usFormat)
    }

    /**
     * In 24-hour form the hour has no leading zero (09:05 gives 9:05); otherwise 13:05 gives 1:05
     * p.m. and 00:30 gives 12:30 a.m., because AMPM_OF_DAY is 0 only for hours 0 to 11.
     */
    fun formatTime(
        time: LocalTime,
        use24Hour: Boolean
    ): String {
        if (use24Hour) {
            return time.format(DateTimeFormatter.ofPattern("H:mm"))
        }

        val base = time.format(DateTimeFormatter.ofPattern("h:mm"))
        val amPm = if (time.get(ChronoField.AMPM_OF_DAY) == 0) {
            "a.m."
        } else {
            "p.m."
        }

        return "$base $amPm"
    }

    /**
     * Computed from the system clock on each read, as four digits.
     */
    val currentYear: String
        get() = LocalDate.now().format(yearFormat)
}
