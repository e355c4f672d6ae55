/*
 * Converts PaytientSsoTokenRequest to and from a JSON object with three required string keys, all
 * handled by one shared String adapter. fromJson matches names by index against options, rejects
 * nulls per field as they are read, and checks for absent fields only after endObject. toJson
 * writes all three keys in a fixed order.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PaytientSsoTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaytientSsoTokenRequest>() {
    /**
     * Positions 0, 1 and 2 here are the when branches in fromJson below, so reordering one
     * requires reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("m3pPlanId", "landingPage", "clientDelegation")

    /**
     * One non-null String adapter serves all three properties because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "m3pPlanId")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PaytientSsoTokenRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): PaytientSsoTokenRequest {
        var m3pPlanId: String? = null
        var landingPage: String? = null
        var clientDelegation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three fields throws immediately with that field's
                    // name, instead of leaving the local null.
                    m3pPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "m3pPlanId",
                        "m3pPlanId",
                        reader
                    )
                }
                1 -> {
                    landingPage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "landingPage",
                        "landingPage",
                        reader
                    )
                }
                2 -> {
                    clientDelegation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientDelegation",
                        "clientDelegation",
                        reader
                    )
                }
                -1 -> {
                    // Keys other than the three listed are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields are checked in declaration order, so if two are missing, the error names
        // the first of them, for example m3pPlanId before landingPage.
        return PaytientSsoTokenRequest(
            m3pPlanId = m3pPlanId ?: throw Util.missingProperty("m3pPlanId", "m3pPlanId", reader),
            landingPage = landingPage ?: throw Util.missingProperty("landingPage", "landingPage",
                reader),
            clientDelegation = clientDelegation ?: throw Util.missingProperty("clientDelegation",
                "clientDelegation", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaytientSsoTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, since none of the properties can be null.
        writer.beginObject()
        writer.name("m3pPlanId")
        stringAdapter.toJson(writer, value_.m3pPlanId)
        writer.name("landingPage")
        stringAdapter.toJson(writer, value_.landingPage)
        writer.name("clientDelegation")
        stringAdapter.toJson(writer, value_.clientDelegation)
        writer.endObject()
    }
}
