/*
 * Moshi adapter for LocalTime that reads hour:minute text but writes ISO time.
 */
package com.fentero.patient.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeAdapter {
  @FromJson
  fun fromJson(time: String): LocalTime {
    // "H" allows one or two hour digits, so "9:05" parses, while text with seconds fails.
    val formatter = DateTimeFormatter.ofPattern("H:mm")

    return LocalTime.parse(time, formatter)
  }

  @ToJson
  fun toJson(time: LocalTime): String {
    return time.format(DateTimeFormatter.ISO_LOCAL_TIME)
  }
}
