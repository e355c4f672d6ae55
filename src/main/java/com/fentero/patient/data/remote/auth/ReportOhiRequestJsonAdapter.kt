/*
 * Converts a ReportOhiRequest to and from JSON, and every field is required. fromJson collects
 * values into nullable locals while it scans names, and it builds the object only after endObject.
 * A field given as JSON null fails at once with unexpectedNull. A field left out of the JSON
 * passes the loop and then fails with missingProperty. ohiOptIn is handled by whatever OhiOptIn
 * adapter the given Moshi instance supplies, so its string form depends on that registration.
 */
package com.fentero.patient.data.remote.auth

import com.fentero.core.data.remote.auth.OhiOptIn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportOhiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportOhiRequest>() {

    private val options: Options = Options.of("firstName", "lastName", "ohiOptIn")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")
    /**
     * Asked for once at construction, so the Moshi instance must already know how to handle
     * OhiOptIn by then.
     */
    private val ohiOptInAdapter = moshi.adapter<OhiOptIn>(OhiOptIn::class.java, emptySet(), "ohiOptIn")

    override fun toString(): String = "GeneratedJsonAdapter(ReportOhiRequest)"

    override fun fromJson(reader: JsonReader): ReportOhiRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var ohiOptIn: OhiOptIn? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"firstName":null,...} throws here, while
                // {"lastName":"A","ohiOptIn":...} with no firstName gets through the loop and
                // throws missingProperty below.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> ohiOptIn = ohiOptInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ohiOptIn", "ohiOptIn", reader)
                else -> {
                    // Unknown names are skipped together with their values, so extra fields from
                    // the other side do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The locals are still null only for names that never appeared, because any explicit null
        // has already thrown inside the loop.
        return ReportOhiRequest(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                ohiOptIn = ohiOptIn ?: throw Util.missingProperty("ohiOptIn", "ohiOptIn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: ReportOhiRequest?) {
        // A null request is rejected instead of being written as JSON null, unless the adapter is
        // wrapped with nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, `value_`.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, `value_`.lastName)
        writer.name("ohiOptIn")
        ohiOptInAdapter.toJson(writer, `value_`.ohiOptIn)
        writer.endObject()
    }
}
