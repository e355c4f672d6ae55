/*
 * Converts an Opportunity to and from a JSON object, using field adapters obtained once from the
 * given Moshi instance when the adapter is constructed. Reading accepts the names in any order and
 * collects each value into a local nullable variable. The Opportunity is built only after the
 * whole object has been consumed, so required fields are checked at that point. Writing emits all
 * five names in a fixed order, and the nested pricing object goes to the OpportunityPricing
 * adapter, which handles its own nested objects.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class OpportunityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Opportunity>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering or inserting a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programType",
        "courtesyRefillsRemaining", "courtesyRefillLimit", "militaryPharmacyClaim", "pricing")

    private val programTypeAdapter: JsonAdapter<Opportunity.ProgramType> = moshi.adapter(Opportunity.ProgramType::class.java,
        emptySet(), "programType")

    /**
     * The boxed Integer type lets a JSON null come back as null, and this one adapter serves both
     * refill counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "courtesyRefillsRemaining")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "militaryPharmacyClaim")

    private val opportunityPricingAdapter: JsonAdapter<OpportunityPricing> = moshi.adapter(OpportunityPricing::class.java,
        emptySet(), "pricing")

    override fun fromJson(reader: JsonReader): Opportunity {
        var programType: Opportunity.ProgramType? = null
        var courtesyRefillsRemaining: Int? = null
        var courtesyRefillLimit: Int? = null
        var militaryPharmacyClaim: Boolean? = null
        var pricing: OpportunityPricing? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins. A result of -1 means the name matched none of the options.
            when (reader.selectName(options)) {
                // An explicit null for programType, militaryPharmacyClaim or pricing fails here,
                // at once and inside the loop. An absent name for these fields fails only later,
                // when the constructor call runs after endObject.
                0 -> programType = programTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("programType", "programType",
                        reader)
                // Both refill counts are optional: a JSON null and an absent name both leave the
                // variable null, and no exception is raised.
                1 -> courtesyRefillsRemaining = nullableIntAdapter.fromJson(reader)
                2 -> courtesyRefillLimit = nullableIntAdapter.fromJson(reader)
                3 -> militaryPharmacyClaim = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("militaryPharmacyClaim", "militaryPharmacyClaim",
                        reader)
                4 -> pricing = opportunityPricingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pricing", "pricing", reader)
                -1 -> {
                    // Unknown name, skip the name and the value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"programType":…,"militaryPharmacyClaim":true} with no "pricing" reaches this
        // point with pricing null, so it throws a missing-property error that names pricing and
        // the reader's path.
        return Opportunity(
            programType = programType ?: throw Util.missingProperty("programType", "programType",
                reader),
            courtesyRefillsRemaining = courtesyRefillsRemaining,
            courtesyRefillLimit = courtesyRefillLimit,
            militaryPharmacyClaim = militaryPharmacyClaim ?: throw
            Util.missingProperty("militaryPharmacyClaim", "militaryPharmacyClaim", reader),
            pricing = pricing ?: throw Util.missingProperty("pricing", "pricing",
                reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Opportunity?) {
        // Callers that may pass null must use the nullSafe() wrapper, which writes a JSON null
        // instead of reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programType")
        programTypeAdapter.toJson(writer, value_.programType)
        writer.name("courtesyRefillsRemaining")
        // A null refill count is still handed to the nullable adapter and written as a JSON null.
        // Whether its name is kept then depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.courtesyRefillsRemaining)
        writer.name("courtesyRefillLimit")
        nullableIntAdapter.toJson(writer, value_.courtesyRefillLimit)
        writer.name("militaryPharmacyClaim")
        booleanAdapter.toJson(writer, value_.militaryPharmacyClaim)
        writer.name("pricing")
        opportunityPricingAdapter.toJson(writer, value_.pricing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Opportunity"})"
}
