/*
 * Converts AutoRefillConsentRequest to and from a JSON object keyed rxNumber, pharmacyNumber and
 * consentDecision. Reading matches each key against a prebuilt options table and hands each value
 * to a String or enum adapter, which is fetched once from Moshi at construction. The request is
 * built only after the whole object has been consumed. Writing emits the three keys in fixed order
 * through the same adapters.
 */
package com.fentero.patient.data.remote.prescription

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class AutoRefillConsentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoRefillConsentRequest>() {
    /**
     * selectName returns a position in this list, so the when branches 0, 1 and 2 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber", "consentDecision")

    /**
     * One adapter serves both String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rxNumber")

    private val autoRefillConsentDecisionAdapter: JsonAdapter<AutoRefillConsentDecision> =
        moshi.adapter(AutoRefillConsentDecision::class.java, emptySet(), "consentDecision")

    override fun toString(): String = "GeneratedJsonAdapter(AutoRefillConsentRequest)"

    override fun fromJson(reader: JsonReader): AutoRefillConsentRequest {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var consentDecision: AutoRefillConsentDecision? = null

        while (reader.hasNext()) {
            // Unknown keys give -1; their name and value are skipped, so extra fields never fail
            // the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here at once, while an absent key is only caught
                // after the loop.
                0 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)

                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)

                2 -> consentDecision = autoRefillConsentDecisionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consentDecision", "consentDecision", reader)
            }
        }

        reader.endObject()

        // A key never seen leaves its local null and throws missingProperty; for example,
        // {"rxNumber":"1","consentDecision":"DECLINED"} fails on pharmacyNumber.
        return AutoRefillConsentRequest(
            rxNumber = rxNumber
                ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber
                ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            consentDecision = consentDecision
                ?: throw Util.missingProperty("consentDecision", "consentDecision", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoRefillConsentRequest?) {
        // Null values are refused outright, so callers needing nullable output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)

        writer.name("consentDecision")
        autoRefillConsentDecisionAdapter.toJson(writer, value_.consentDecision)

        writer.endObject()
    }
}
