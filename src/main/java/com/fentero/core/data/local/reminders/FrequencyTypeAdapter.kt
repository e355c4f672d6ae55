/*
 * Lets Moshi convert ReminderTemplate.FrequencyType to and from JSON strings, upper-casing on read
 * so that lower-case input still matches a constant.
 */
package com.fentero.core.data.local.reminders

import com.fentero.garraro.model.ReminderTemplate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * Adapter that converts frequency types to and from their upper-cased enum names.
 */
class FrequencyTypeAdapter {

    @FromJson
    fun fromJson(frequencyType: String): ReminderTemplate.FrequencyType {
        val convertedType = frequencyType
            .uppercase(Locale.ROOT)

        // valueOf throws IllegalArgumentException when no constant has this name, so an
        // unrecognised frequency makes parsing fail.
        return ReminderTemplate.FrequencyType.valueOf(convertedType)
    }

    @ToJson
    fun toJson(frequencyType: ReminderTemplate.FrequencyType): String = frequencyType.name
        .uppercase(Locale.getDefault())
}
