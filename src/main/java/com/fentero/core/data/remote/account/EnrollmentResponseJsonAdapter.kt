/*
 * Maps EnrollmentResponse to and from a JSON object whose only known key is iraInfo, and hands
 * that value to Moshi's IraInfoResponse adapter. fromJson skips every other key and throws if
 * iraInfo is null or never appears. toJson writes one object with just that key.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class EnrollmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnrollmentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iraInfo")

    private val iraInfoResponseAdapter: JsonAdapter<IraInfoResponse> =
        moshi.adapter(IraInfoResponse::class.java, emptySet(), "iraInfo")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EnrollmentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnrollmentResponse {
        var iraInfo: IraInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If iraInfo appears twice, the later value overwrites the earlier one.
                0 -> iraInfo = iraInfoResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "iraInfo", "iraInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop ends at once, and this line throws missingProperty for iraInfo.
        return EnrollmentResponse(
            iraInfo = iraInfo ?: throw missingProperty("iraInfo", "iraInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EnrollmentResponse?) {
        // A null input throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iraInfo")
        iraInfoResponseAdapter.toJson(writer, value.iraInfo)
        writer.endObject()
    }
}
