/*
 * Converts ShipmentResponse to and from JSON objects with the keys prescriptions, trackingDetails
 * and estimatedDeliveryDate. The constructor fetches one child adapter per field from the given
 * Moshi, and fromJson and toJson hand each value to the matching child adapter. prescriptions is
 * required: fromJson throws on a JSON null or a missing key. The other two fields may be absent or
 * null and then stay null.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ShipmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShipmentResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prescriptions", "trackingDetails",
        "estimatedDeliveryDate")

    private val listOfShipmentPrescriptionResponseAdapter:
            JsonAdapter<List<ShipmentPrescriptionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ShipmentPrescriptionResponse::class.java), emptySet(), "prescriptions")

    private val nullableTrackingDetailsResponseAdapter:
            JsonAdapter<TrackingDetailsResponse?> =
        moshi.adapter(TrackingDetailsResponse::class.java, emptySet(), "trackingDetails")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
        emptySet(), "estimatedDeliveryDate")

    /**
     * 38 is the exact result length: 21 characters of prefix, 16 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ShipmentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShipmentResponse {
        var prescriptions: List<ShipmentPrescriptionResponse>? = null
        var trackingDetails: TrackingDetailsResponse? = null
        var estimatedDeliveryDate: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while a repeated key simply overwrites the
                // earlier value, so the last one wins.
                0 -> prescriptions = listOfShipmentPrescriptionResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("prescriptions", "prescriptions", reader)
                1 -> trackingDetails = nullableTrackingDetailsResponseAdapter.fromJson(reader)
                2 -> estimatedDeliveryDate = nullableLocalDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is read, so prescriptions still being null means
        // its key never appeared, and that is reported as a missing property.
        return ShipmentResponse(
            prescriptions = prescriptions ?: throw Util.missingProperty("prescriptions", "prescriptions", reader),
            trackingDetails = trackingDetails,
            estimatedDeliveryDate = estimatedDeliveryDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShipmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and null values go through their adapters, so whether
        // they appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("prescriptions")
        listOfShipmentPrescriptionResponseAdapter.toJson(writer, value_.prescriptions)
        writer.name("trackingDetails")
        nullableTrackingDetailsResponseAdapter.toJson(writer, value_.trackingDetails)
        writer.name("estimatedDeliveryDate")
        nullableLocalDateAdapter.toJson(writer, value_.estimatedDeliveryDate)
        writer.endObject()
    }
}
