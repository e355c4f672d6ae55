/*
 * Moshi adapter for LocalDateTime in ISO local form, such as "2024-03-15T10:30:00", in both
 * directions.
 */
package com.fentero.patient.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
  @FromJson
  fun fromJson(date: String): LocalDateTime {
    // Text with an offset or zone suffix throws DateTimeParseException.
    return LocalDateTime.parse(date)
  }

  @ToJson
  fun toJson(date: LocalDateTime): String {
    return date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
  }
}
