/*
 * Moshi adapter for DayOfWeek as its uppercase enum name.
 */
package com.fentero.patient.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek
import java.util.Locale

class DayOfWeekAdapter {
  @FromJson
  fun fromJson(dayOfWeek: String): DayOfWeek {
    // Case is ignored on read, so "friday" becomes FRIDAY; an unknown name throws
    // IllegalArgumentException.
    return DayOfWeek.valueOf(dayOfWeek.uppercase(Locale.ROOT))
  }

  @ToJson
  fun toJson(dayOfWeek: DayOfWeek): String {
    return dayOfWeek.name.uppercase(Locale.getDefault())
  }
}
