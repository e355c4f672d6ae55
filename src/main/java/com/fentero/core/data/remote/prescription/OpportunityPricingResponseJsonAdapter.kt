/*
 * Turns a JSON object into an OpportunityPricingResponse and back again using Moshi. fromJson
 * reads the object's keys once and matches each key to one of four known names by index. It passes
 * each value to a delegate adapter and keeps the result in a local variable, skipping any unknown
 * keys. After the object closes, annualSavings, retail and mail must have been seen, but
 * postPenalty may be absent or null. toJson writes all four names in a fixed order through the
 * same delegates.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class OpportunityPricingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OpportunityPricingResponse>() {
    /**
     * The order of these keys fixes the indexes that selectName returns (0 annualSavings, 1
     * postPenalty, 2 retail, 3 mail), so it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("annualSavings", "postPenalty", "retail", "mail")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "annualSavings")

    /**
     * This is the same BigDecimal lookup as bigDecimalAdapter, but the nullable declared type
     * means postPenalty can take a null result.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "postPenalty")

    /**
     * The retail and mail fields both use this one adapter.
     */
    private val opportunityPricingDetailsResponseAdapter: JsonAdapter<OpportunityPricingDetailsResponse> =
        moshi.adapter(OpportunityPricingDetailsResponse::class.java, emptySet(), "retail")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpportunityPricingResponse)"
    }

    override fun fromJson(reader: JsonReader): OpportunityPricingResponse {
        var annualSavings: BigDecimal? = null
        var postPenalty: BigDecimal? = null
        var retail: OpportunityPricingDetailsResponse? = null
        var mail: OpportunityPricingDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    annualSavings = bigDecimalAdapter.fromJson(reader)
                    // An explicit JSON null fails here straight away, but a key that never appears
                    // is caught only after endObject. If a key repeats, the later value replaces
                    // the earlier one.
                    if (annualSavings == null) {
                        throw Util.unexpectedNull("annualSavings", "annualSavings", reader)
                    }
                }
                1 -> {
                    postPenalty = nullableBigDecimalAdapter.fromJson(reader)
                }
                2 -> {
                    retail = opportunityPricingDetailsResponseAdapter.fromJson(reader)
                    if (retail == null) {
                        throw Util.unexpectedNull("retail", "retail", reader)
                    }
                }
                3 -> {
                    mail = opportunityPricingDetailsResponseAdapter.fromJson(reader)
                    if (mail == null) {
                        throw Util.unexpectedNull("mail", "mail", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object has been consumed.
        if (annualSavings == null) {
            throw Util.missingProperty("annualSavings",
                "annualSavings", reader)
        }
        if (retail == null) {
            throw Util.missingProperty("retail", "retail",
                reader)
        }
        if (mail == null) {
            throw Util.missingProperty("mail", "mail", reader)
        }
        return OpportunityPricingResponse(
            annualSavings = annualSavings,
            postPenalty = postPenalty,
            retail = retail,
            mail = mail
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpportunityPricingResponse?) {
        // A null value is refused, so callers that may hold null need this adapter's nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("annualSavings")
        bigDecimalAdapter.toJson(writer, value_.annualSavings)
        // The postPenalty name is always written, even when the value is null, and the nullable
        // delegate decides what a null value writes.
        writer.name("postPenalty")
        nullableBigDecimalAdapter.toJson(writer, value_.postPenalty)
        writer.name("retail")
        opportunityPricingDetailsResponseAdapter.toJson(writer, value_.retail)
        writer.name("mail")
        opportunityPricingDetailsResponseAdapter.toJson(writer, value_.mail)
        writer.endObject()
    }
}
