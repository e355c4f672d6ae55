/*
 * Moshi reads and writes FrequencyType as its name text, upper-casing in the default locale both
 * the JSON string before valueOf and the name being written.
 */
package com.fentero.patient.data.local.reminders

import java.util.Locale

import m1.d.b.b.g as FrequencyType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FrequencyTypeAdapter {
  @FromJson fun fromJson(frequencyType: String): FrequencyType {
    return FrequencyType.valueOf(frequencyType.uppercase(Locale.getDefault()))
  }

  @ToJson fun toJson(frequencyType: FrequencyType): String {
    return frequencyType.name.uppercase(Locale.getDefault())
  }
}
