/*
 * Holds a stored reminder template: medication details, start and optional end dates, times,
 * weekdays, frequency and an active flag. frequencyType is kept as a string, which the mappers
 * turn back into an enum.
 */
package app.reminder

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

data class RoomReminderTemplate(
    val patientId: String,

    val templateId: String,

    val templateRevisionId: String,

    val medicationNdc: String,

    val medicationName: String,

    val medicationNickname: String,

    val medicationStrength: String,

    val startDate: LocalDate,

    val endDate: LocalDate?,

    val timesOfDay: List<LocalTime>,

    val roomDaysOfWeek: RoomDaysOfWeek,

    val frequencyType: String,

    val frequency: Int,

    val active: Boolean
) {

    /**
     * Wraps the weekday set, which ReminderFormats joins into and splits from one comma-separated
     * string.
     */
    class RoomDaysOfWeek(
        val daysOfWeek: Set<DayOfWeek>
    )
}
