/*
 * Reads and writes an Opportunity as a JSON object with five keys. programType,
 * militaryPharmacyClaim and pricing are required and are rejected when null. The two courtesy
 * refill counts may be absent or null, and then they stay null. Nested values go to adapters
 * obtained once from the Moshi instance at construction, including the adapter for
 * OpportunityPricing. Unrecognized keys are skipped.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OpportunityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Opportunity>() {
  /**
   * Positions 0 to 4 in this list are the branch numbers matched in fromJson. Keys must stay in
   * this order, or the branches must move with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("programType",
      "courtesyRefillsRemaining", "courtesyRefillLimit", "militaryPharmacyClaim", "pricing")

  private val programTypeAdapter: JsonAdapter<Opportunity.ProgramType> =
      moshi.adapter(Opportunity.ProgramType::class.java, emptySet(), "programType")

  /**
   * Looked up with the boxed Int type, so this adapter can return and accept null. Both courtesy
   * fields share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "courtesyRefillsRemaining")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "militaryPharmacyClaim")

  private val opportunityPricingAdapter: JsonAdapter<OpportunityPricing> =
      moshi.adapter(OpportunityPricing::class.java, emptySet(), "pricing")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Opportunity").append(')')
  }

  public override fun fromJson(reader: JsonReader): Opportunity {
    var programType: Opportunity.ProgramType? = null
    var courtesyRefillsRemaining: Int? = null
    var courtesyRefillLimit: Int? = null
    // Boxed locals start as null, so the code can tell a key that never arrived from one that did.
    var militaryPharmacyClaim: Boolean? = null
    var pricing: OpportunityPricing? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          programType = programTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType", "programType", reader)
        }
        1 -> {
          // There is no null check here, so a JSON null and a missing key both leave the count
          // null.
          courtesyRefillsRemaining = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          courtesyRefillLimit = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          militaryPharmacyClaim = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("militaryPharmacyClaim", "militaryPharmacyClaim", reader)
        }
        4 -> {
          pricing = opportunityPricingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricing", "pricing", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is consumed. A missing key is
    // therefore reported only once reading has finished.
    return Opportunity(
        programType = programType ?: throw Util.missingProperty("programType", "programType",
            reader),
        courtesyRefillsRemaining = courtesyRefillsRemaining,
        courtesyRefillLimit = courtesyRefillLimit,
        militaryPharmacyClaim = militaryPharmacyClaim ?: throw
            Util.missingProperty("militaryPharmacyClaim", "militaryPharmacyClaim", reader),
        pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Opportunity?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("programType")
    programTypeAdapter.toJson(writer, value_.programType)
    writer.name("courtesyRefillsRemaining")
    // A null count is passed straight to the adapter rather than being left out at this point.
    nullableIntAdapter.toJson(writer, value_.courtesyRefillsRemaining)
    writer.name("courtesyRefillLimit")
    nullableIntAdapter.toJson(writer, value_.courtesyRefillLimit)
    writer.name("militaryPharmacyClaim")
    booleanAdapter.toJson(writer, value_.militaryPharmacyClaim)
    writer.name("pricing")
    opportunityPricingAdapter.toJson(writer, value_.pricing)
    writer.endObject()
  }
}
