/*
 * Converts between JSON and DraveRioResponse, an object with six required fields. Three are
 * strings and three are nested patient, period and card-details objects, each handled by an
 * adapter obtained from the Moshi instance. fromJson reads keys in any order into nullable locals
 * and builds the result only after endObject, so an absent key is reported once the whole object
 * has been read. toJson writes all six keys in a fixed order and rejects a null value.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "ktlint:standard:max-line-length", "ktlint:standard:function-signature")
class DraveRioResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraveRioResponse>() {
    /**
     * The position of each name here is the branch number in fromJson's when. Reordering the names
     * without renumbering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "resourceId",
            "status",
            "patient",
            "period",
            "cardDetails",
            "drugName",
        )

    /**
     * This single String adapter is shared by resourceId, status and drugName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resourceId")

    private val draveRioPatientResponseAdapter: JsonAdapter<DraveRioPatientResponse> =
        moshi.adapter(DraveRioPatientResponse::class.java, emptySet(), "patient")

    private val draveRioPeriodResponseAdapter: JsonAdapter<DraveRioPeriodResponse> =
        moshi.adapter(DraveRioPeriodResponse::class.java, emptySet(), "period")

    private val draveRioDetailsResponseAdapter: JsonAdapter<DraveRioDetailsResponse> =
        moshi.adapter(DraveRioDetailsResponse::class.java, emptySet(), "cardDetails")

    override fun toString(): String = "GeneratedJsonAdapter(${"DraveRioResponse"})"

    override fun fromJson(reader: JsonReader): DraveRioResponse {
        // Each local stays null until its key is read, so after the loop null can only mean the
        // key never appeared. An explicit JSON null is already rejected inside the loop by
        // unexpectedNull.
        var resourceId: String? = null
        var status: String? = null
        var patient: DraveRioPatientResponse? = null
        var period: DraveRioPeriodResponse? = null
        var cardDetails: DraveRioDetailsResponse? = null
        var drugName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 for any other key.
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // For example, {"resourceId": null} throws here, while an object without
                // resourceId at all fails later in missingProperty.
                0 -> resourceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceId", "resourceId", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> patient = draveRioPatientResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("patient", "patient", reader)
                3 -> period = draveRioPeriodResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("period", "period", reader)
                4 -> cardDetails = draveRioDetailsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardDetails", "cardDetails", reader)
                5 -> drugName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drugName", "drugName", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // payload are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field still null throws missingProperty, so the first absent field in this
        // order is the one reported.
        return DraveRioResponse(
            resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            patient = patient ?: throw Util.missingProperty("patient", "patient", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            cardDetails = cardDetails ?: throw Util.missingProperty("cardDetails", "cardDetails", reader),
            drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DraveRioResponse?) {
        // This adapter never writes JSON null, so callers that need to write a nullable value must
        // wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceId")
        stringAdapter.toJson(writer, value.resourceId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("patient")
        draveRioPatientResponseAdapter.toJson(writer, value.patient)
        writer.name("period")
        draveRioPeriodResponseAdapter.toJson(writer, value.period)
        writer.name("cardDetails")
        draveRioDetailsResponseAdapter.toJson(writer, value.cardDetails)
        writer.name("drugName")
        stringAdapter.toJson(writer, value.drugName)
        writer.endObject()
    }
}
