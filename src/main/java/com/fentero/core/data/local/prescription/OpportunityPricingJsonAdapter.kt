/*
 * Converts OpportunityPricing to and from a JSON object. It holds an annual savings amount, an
 * optional post-penalty amount, and two OpportunityPricingDetails named retail and mail. fromJson
 * gathers the four values in any order and skips names outside options. It then builds the result,
 * failing if annualSavings, retail or mail is null or absent. toJson writes all four names in a
 * fixed order and hands retail and mail to the same details adapter, which in turn writes their
 * price lists.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException
import java.math.BigDecimal

class OpportunityPricingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpportunityPricing>() {
    /**
     * The position of each name matches the case number in the when of fromJson: annualSavings is
     * 0, postPenalty 1, retail 2 and mail 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("annualSavings",
        "postPenalty", "retail", "mail")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "annualSavings")

    /**
     * This asks Moshi for the same BigDecimal type as bigDecimalAdapter. The difference lies in
     * fromJson: a null result for postPenalty is stored, while a null result for annualSavings
     * throws.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "postPenalty")

    /**
     * One details adapter is shared by retail and mail, since both fields have the same type.
     */
    private val opportunityPricingDetailsAdapter: JsonAdapter<OpportunityPricingDetails> =
        moshi.adapter(OpportunityPricingDetails::class.java, emptySet(),
        "retail")

    override fun fromJson(reader: JsonReader): OpportunityPricing {
        var annualSavings: BigDecimal? = null
        var postPenalty: BigDecimal? = null
        var retail: OpportunityPricingDetails? = null
        var mail: OpportunityPricingDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> annualSavings = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("annualSavings", "annualSavings",
                        reader)
                // postPenalty is optional: a JSON null and an absent name both leave it null.
                1 -> postPenalty = nullableBigDecimalAdapter.fromJson(reader)
                2 -> retail = opportunityPricingDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("retail", "retail", reader)
                // mail follows the same rule as retail: an explicit null throws here, during the
                // loop.
                3 -> mail = opportunityPricingDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mail", "mail", reader)
                -1 -> {
                    // Unknown name, skip the name and the value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding retail and mail but no annualSavings still throws a
        // missing-property error for annualSavings here, even though both details objects were
        // read successfully.
        return OpportunityPricing(
            annualSavings = annualSavings ?: throw Util.missingProperty("annualSavings",
                "annualSavings", reader),
            postPenalty = postPenalty,
            retail = retail ?: throw Util.missingProperty("retail", "retail", reader),
            mail = mail ?: throw Util.missingProperty("mail", "mail", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OpportunityPricing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("annualSavings")
        bigDecimalAdapter.toJson(writer, value_.annualSavings)
        writer.name("postPenalty")
        // A null postPenalty is passed through as a JSON null; whether the name is kept depends on
        // the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.postPenalty)
        writer.name("retail")
        opportunityPricingDetailsAdapter.toJson(writer, value_.retail)
        writer.name("mail")
        opportunityPricingDetailsAdapter.toJson(writer, value_.mail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpportunityPricing"})"
}
