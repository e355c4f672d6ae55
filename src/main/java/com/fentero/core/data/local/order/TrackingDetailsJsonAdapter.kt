/*
 * Converts TrackingDetails to and from JSON objects through Moshi, where carrier is required and
 * the other three strings may be absent or null. fromJson maps each key through a fixed name table
 * to a nullable or non-null string adapter, skips unknown keys, and builds the object after the
 * closing brace. toJson writes the four keys in one fixed order.
 */
package com.fentero.core.data.local.order

class TrackingDetailsJsonAdapter (
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<TrackingDetails>() {
    /**
     * The positions here are the indexes returned by selectName, so they must match the when
     * branches: 0 is trackingNumber and 3 is currentStatus.
     */
    private val options:
            com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("trackingNumber",
        "url",
        "carrier",
        "currentStatus")
    private val nullableStringAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(kotlin.String::class.java,
        kotlin.collections.emptySet(),
        "trackingNumber")

    /**
     * carrier gets its own non-null adapter, unlike the optional strings, which share the adapter
     * above.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(kotlin.String::class.java,
        kotlin.collections.emptySet(),
        "carrier")

    override fun toString(): kotlin.String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrackingDetails").append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): TrackingDetails {
        // Each local starts as null, so a key missing from the JSON leaves its field null.
        var trackingNumber0: kotlin.String? = null
        var url1: kotlin.String? = null
        var carrier2: kotlin.String? = null
        var currentStatus3: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> trackingNumber0 = this.nullableStringAdapter.fromJson(reader)
                1 -> url1 = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    carrier2 = this.stringAdapter.fromJson(reader)
                    // {"carrier": null} fails here with unexpectedNull, while leaving carrier out
                    // fails later with missingProperty.
                    if (carrier2 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("carrier", "carrier", reader)
                    }
                }

                3 -> currentStatus3 = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackingDetails(
                trackingNumber = trackingNumber0,
                url = url1,
                carrier = carrier2 ?: throw com.squareup.moshi.internal.Util.missingProperty("carrier", "carrier", reader),
                currentStatus = currentStatus3
                )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: TrackingDetails?) {
        // A null TrackingDetails is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // All four names are written, nulls included; whether null fields appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("trackingNumber")
        this.nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("carrier")
        this.stringAdapter.toJson(writer, value_.carrier)
        writer.name("currentStatus")
        this.nullableStringAdapter.toJson(writer, value_.currentStatus)
        writer.endObject()
    }
}
