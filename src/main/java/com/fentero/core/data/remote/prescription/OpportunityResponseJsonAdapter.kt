/*
 * Reads and writes an OpportunityResponse as a JSON object with Moshi. fromJson accepts the keys
 * in any order and sends each one, by its index in options, to a delegate adapter. It holds the
 * values in nullable locals and skips unknown keys. When the object ends, programType,
 * militaryPharmacyClaim and pricing are required, while the two refill counts stay null if they
 * are absent or null. Pricing is read by the OpportunityPricingResponse adapter, so that nested
 * read enforces its own required fields. toJson writes all five keys in the order listed in
 * options.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpportunityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OpportunityResponse>() {
    /**
     * selectName returns indexes 0 to 4 in this order, and they must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programType", "courtesyRefillsRemaining", "courtesyRefillLimit", "militaryPharmacyClaim", "pricing")

    private val programTypeResponseAdapter: JsonAdapter<ProgramTypeResponse> =
        moshi.adapter(ProgramTypeResponse::class.java, emptySet(), "programType")

    /**
     * The boxed Integer type is looked up so that the delegate may return null.
     * courtesyRefillLimit reuses this adapter as well.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "courtesyRefillsRemaining")

    /**
     * This is the primitive boolean type, and javaPrimitiveType is never null for Boolean, so the
     * assertion cannot throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "militaryPharmacyClaim")

    private val opportunityPricingResponseAdapter: JsonAdapter<OpportunityPricingResponse> =
        moshi.adapter(OpportunityPricingResponse::class.java, emptySet(), "pricing")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpportunityResponse)"
    }

    override fun fromJson(reader: JsonReader): OpportunityResponse {
        var programType: ProgramTypeResponse? = null
        var courtesyRefillsRemaining: Int? = null
        var courtesyRefillLimit: Int? = null
        // The value is boxed so that a key not yet seen can be told apart from false. Without
        // this, a missing key could not be detected after the loop.
        var militaryPharmacyClaim: Boolean? = null
        var pricing: OpportunityPricingResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unrecognised name unread, so both the name and its
                    // whole value, including any nested structure, are consumed here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    programType = programTypeResponseAdapter.fromJson(reader)
                    if (programType == null) {
                        throw Util.unexpectedNull("programType",
                            "programType", reader)
                    }
                }
                1 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // this value null.
                    courtesyRefillsRemaining = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    courtesyRefillLimit = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    militaryPharmacyClaim = booleanAdapter.fromJson(reader)
                    // An explicit null for a required field fails at this point, before the rest
                    // of the object is read.
                    if (militaryPharmacyClaim == null) {
                        throw Util.unexpectedNull("militaryPharmacyClaim", "militaryPharmacyClaim", reader)
                    }
                }
                4 -> {
                    pricing = opportunityPricingResponseAdapter.fromJson(reader)
                    if (pricing == null) {
                        throw Util.unexpectedNull("pricing", "pricing",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence is checked after endObject, so a duplicate key keeps its last value. For
        // example, an object with programType and pricing but no militaryPharmacyClaim throws at
        // the second check.
        if (programType == null) {
            throw Util.missingProperty("programType", "programType", reader)
        }
        if (militaryPharmacyClaim == null) {
            throw Util.missingProperty("militaryPharmacyClaim", "militaryPharmacyClaim", reader)
        }
        if (pricing == null) {
            throw Util.missingProperty("pricing", "pricing", reader)
        }
        return OpportunityResponse(
            programType = programType,
            courtesyRefillsRemaining = courtesyRefillsRemaining,
            courtesyRefillLimit = courtesyRefillLimit,
            militaryPharmacyClaim = militaryPharmacyClaim,
            pricing = pricing
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpportunityResponse?) {
        // A null value is rejected, so wrap the adapter with nullSafe to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programType")
        programTypeResponseAdapter.toJson(writer, value_.programType)
        writer.name("courtesyRefillsRemaining")
        nullableIntAdapter.toJson(writer, value_.courtesyRefillsRemaining)
        writer.name("courtesyRefillLimit")
        nullableIntAdapter.toJson(writer, value_.courtesyRefillLimit)
        writer.name("militaryPharmacyClaim")
        booleanAdapter.toJson(writer, value_.militaryPharmacyClaim)
        writer.name("pricing")
        opportunityPricingResponseAdapter.toJson(writer, value_.pricing)
        writer.endObject()
    }
}
