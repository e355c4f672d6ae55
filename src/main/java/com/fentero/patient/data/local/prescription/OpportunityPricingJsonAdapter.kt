/*
 * Converts OpportunityPricing to and from JSON with Moshi. It reads four keys through an options
 * table and hands the nested retail and mail objects to the details adapter. Unknown keys are
 * skipped. annualSavings, retail and mail must be present and non-null. postPenalty may be absent
 * or null, and then stays null in the result. toJson writes all four names in a fixed order and
 * passes postPenalty to its adapter even when it is null.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class OpportunityPricingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpportunityPricing>() {
    /**
     * Indexes 0 to 3 correspond to the when branches in fromJson, so reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("annualSavings",
            "postPenalty", "retail", "mail")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "annualSavings")

    /**
     * This is the same type as bigDecimalAdapter but requested separately under the postPenalty
     * name, and fromJson keeps its null results instead of rejecting them.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "postPenalty")

    /**
     * One adapter serves both retail and mail because they share a type.
     */
    private val opportunityPricingDetailsAdapter: JsonAdapter<OpportunityPricingDetails> =
        moshi.adapter(OpportunityPricingDetails::class.java, emptySet(), "retail")

    override fun toString(): String = "GeneratedJsonAdapter(OpportunityPricing)"

    override fun fromJson(reader: JsonReader): OpportunityPricing {
        reader.beginObject()
        var annualSavings: BigDecimal? = null
        var postPenalty: BigDecimal? = null
        var retail: OpportunityPricingDetails? = null
        var mail: OpportunityPricingDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> annualSavings = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("annualSavings", "annualSavings",
                                reader)
                // There is no null check, so an explicit JSON null sets postPenalty to null,
                // including after an earlier non-null value for the same key.
                1 -> postPenalty = nullableBigDecimalAdapter.fromJson(reader)
                2 -> retail = opportunityPricingDetailsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("retail", "retail", reader)
                3 -> mail = opportunityPricingDetailsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mail", "mail", reader)
            }
        }
        reader.endObject()
        // Required fields are checked once the object is consumed. For example,
        // {"annualSavings":12.5,"retail":{...}} without mail throws the missing-property error
        // naming mail, while a missing postPenalty just stays null.
        return OpportunityPricing(annualSavings = annualSavings ?: throw Util.missingProperty("annualSavings",
                "annualSavings", reader), postPenalty = postPenalty, retail = retail ?:
                throw Util.missingProperty("retail", "retail", reader), mail = mail ?: throw Util.missingProperty("mail", "mail",
                reader))
    }

    /**
     * The outer null check leaves postPenalty as the only field that can reach an adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: OpportunityPricing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("annualSavings")
        bigDecimalAdapter.toJson(writer, value_.annualSavings)
        writer.name("postPenalty")
        nullableBigDecimalAdapter.toJson(writer, value_.postPenalty)
        writer.name("retail")
        opportunityPricingDetailsAdapter.toJson(writer, value_.retail)
        writer.name("mail")
        opportunityPricingDetailsAdapter.toJson(writer, value_.mail)
        writer.endObject()
    }
}
