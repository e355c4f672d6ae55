/*
 * Moshi adapter for YearMonth as ISO text, such as "2024-03", in both directions; other formats
 * throw on read.
 */
package com.fentero.patient.data.local

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.YearMonth

class YearMonthAdapter {
  @FromJson
  fun fromJson(yearMonth: String): YearMonth {
    return YearMonth.parse(yearMonth)
  }

  @ToJson
  fun toJson(yearMonth: YearMonth): String {
    return yearMonth.toString()
  }
}
