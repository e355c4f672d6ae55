/*
 * Converts ForceUpgrade to and from a JSON object with a single upgradeUrl string. fromJson walks
 * every name, matches only upgradeUrl through the prebuilt options and skips all others. It throws
 * when that value is null or missing. toJson writes the one property and rejects a null model.
 */
package com.fentero.patient.data.local.forceupgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ForceUpgradeJsonAdapter implements toJson, and fromJson method to parse JSON Object into ForceUpgrade Model
 */
class ForceUpgradeJsonAdapter(moshi: Moshi) : JsonAdapter<ForceUpgrade>() {
    /**
     * selectName returns 0 for upgradeUrl because it is at index 0 here, and -1 for any other
     * name.
     */
    private val options = JsonReader.Options.of("upgradeUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "upgradeUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ForceUpgrade)"

    override fun fromJson(reader: JsonReader): ForceUpgrade {
        reader.beginObject()
        var upgradeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, the last value wins, because each match overwrites the
                // variable.
                0 -> upgradeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeUrl", "upgradeUrl", reader)
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, since an explicit null already threw above.
        return ForceUpgrade(upgradeUrl ?: throw Util.missingProperty("upgradeUrl", "upgradeUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ForceUpgrade?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upgradeUrl")
        stringAdapter.toJson(writer, value_.upgradeUrl)
        writer.endObject()
    }
}
