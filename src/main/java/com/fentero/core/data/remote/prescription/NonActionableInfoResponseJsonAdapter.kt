/*
 * Converts NonActionableInfoResponse to and from JSON with Moshi's streaming reader and writer.
 * Each field adapter is fetched from the Moshi instance once, at construction, and reused on every
 * call. fromJson matches each key to an index in the options table and keeps the values in locals.
 * It builds the object only after the closing brace, so key order in the input does not matter.
 * toJson always writes the three keys in one fixed order.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NonActionableInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NonActionableInfoResponse>() {
    /**
     * The indices of these names are the case labels in fromJson, so reordering them means
     * renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pended",
        "enrolledInAutoRefill",
        "stopCode"
    )

    /**
     * Shared by both boolean fields; the trailing name is used only in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "pended"
    )

    /**
     * stopCode may be missing or null; either way it ends up as null, without an error.
     */
    private val nullableStopCodeTypeResponseAdapter: JsonAdapter<StopCodeTypeResponse?> =
        moshi.adapter(StopCodeTypeResponse::class.java, emptySet(), "stopCode")

    /**
     * The capacity of 47 is exactly the result's length: 21 for the prefix, 25 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NonActionableInfoResponse").append(')') }

    /**
     * A repeated key overwrites the earlier value, so the last one wins.
     */
    public override fun fromJson(reader: JsonReader): NonActionableInfoResponse {
        var pended: Boolean? = null
        var enrolledInAutoRefill: Boolean? = null
        var stopCode: StopCodeTypeResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull, which is a different error
                // from a key that is absent.
                0 -> pended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pended",
                        "pended", reader)
                1 -> enrolledInAutoRefill = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enrolledInAutoRefill", "enrolledInAutoRefill",
                                reader)
                2 -> stopCode = nullableStopCodeTypeResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Both required booleans are checked only after the whole object has been consumed, so an
        // absent key throws missingProperty at this point.
        reader.endObject()
        return NonActionableInfoResponse(
                pended = pended ?: throw Util.missingProperty("pended", "pended", reader),
                enrolledInAutoRefill = enrolledInAutoRefill ?: throw
                        Util.missingProperty("enrolledInAutoRefill", "enrolledInAutoRefill", reader),
                stopCode = stopCode
        )
    }

    /**
     * value_ must not be null.
     */
    public override fun toJson(writer: JsonWriter, value_: NonActionableInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pended")
        booleanAdapter.toJson(writer, value_.pended)
        writer.name("enrolledInAutoRefill")
        booleanAdapter.toJson(writer, value_.enrolledInAutoRefill)
        writer.name("stopCode")
        nullableStopCodeTypeResponseAdapter.toJson(writer, value_.stopCode)
        writer.endObject()
    }
}
