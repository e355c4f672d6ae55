/*
 * Moshi adapter that reads LocalDate from slash or ISO text and always writes ISO, so "03/15/2024"
 * is written back as "2024-03-15".
 */
package com.fentero.patient.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
  @FromJson
  fun fromJson(date: String): LocalDate {
    // Text that contains the slash pattern anywhere takes this branch; all other text must be ISO
    // or parsing throws.
    return if (MM_DD_YYYY_REGEX.toRegex().containsMatchIn(date)) {
      val formatter = DateTimeFormatter.ofPattern(MM_DD_YYYY_FORMAT)
      LocalDate.parse(date, formatter)
    } else {
      LocalDate.parse(date)
    }
  }

  @ToJson
  fun toJson(date: LocalDate): String {
    return date.format(DateTimeFormatter.ISO_LOCAL_DATE)
  }

  companion object {
    private const val MM_DD_YYYY_FORMAT = "MM/dd/yyyy"
    private const val MM_DD_YYYY_REGEX = "\\d{2}/\\d{2}/\\d{4}"
  }
}
