/*
 * Converts between epoch milliseconds and LocalDate in UTC, so a date maps to its UTC midnight and
 * back whatever the device's time zone.
 */
package app.navigation3

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

fun epochMillisToLocalDate(
    epochMillis: Long
): LocalDate {
    return LocalDateTime.ofInstant(
        Instant.ofEpochMilli(epochMillis),
        ZoneOffset.UTC
    ).toLocalDate()
}

fun LocalDate.localDateToEpochMillis(): Long {
    return atStartOfDay()
        .atZone(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli()
}
