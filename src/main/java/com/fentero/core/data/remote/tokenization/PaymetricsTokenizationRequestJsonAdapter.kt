/*
 * Converts PaymetricsTokenizationRequest to and from JSON with the keys MerchantGuid, AccessToken,
 * FormFields and PayloadFields. Both strings go through one shared adapter. FormFields and
 * PayloadFields go to adapters that Moshi resolves for a list of form fields and for the payload
 * field, so the nested objects follow those adapters' rules. fromJson gathers the four values in
 * any key order and builds the request only once all four are present and non-null. toJson writes
 * them back in the fixed order above.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymetricsTokenizationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymetricsTokenizationRequest>() {
    /**
     * The fields of `PaymetricsTokenizationRequest` correspond, in order, to options in this object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MerchantGuid", "AccessToken", "FormFields",
            "PayloadFields")

    /**
     * Shared by MerchantGuid and AccessToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantGuid")

    /**
     * Types.newParameterizedType builds the List<PaymetricsTokenizationFormField> type, so Moshi
     * returns a list adapter that reads each element with the form-field adapter.
     */
    private val listOfPaymetricsTokenizationFormFieldAdapter:
            JsonAdapter<List<PaymetricsTokenizationFormField>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymetricsTokenizationFormField::class.java), emptySet(),
            "formFields")

    private val paymetricsTokenizationPayloadFieldAdapter: JsonAdapter<PaymetricsTokenizationPayloadField> =
            moshi.adapter(PaymetricsTokenizationPayloadField::class.java, emptySet(), "payloadFields")

    /**
     * The capacity of 51 is the label's exact length: 21 characters of prefix, 29 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
          append("GeneratedJsonAdapter(").append("PaymetricsTokenizationRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymetricsTokenizationRequest {
        reader.beginObject()
        var _merchantGuid: String? = null
        var _accessToken: String? = null
        var _formFields: List<PaymetricsTokenizationFormField>? = null
        var _payloadFields: PaymetricsTokenizationPayloadField? = null
        while (reader.hasNext()) {
            // The indices follow the order of options: 0 is MerchantGuid, 1 is AccessToken, 2 is
            // FormFields and 3 is PayloadFields. -1 is any other key.
            when (reader.selectName(options)) {
                0 ->
                    // MerchantGuid
                    _merchantGuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("merchantGuid", "MerchantGuid",
                        reader
                    )
                1 ->
                    // AccessToken
                    _accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken", "AccessToken",
                        reader
                    )
                // An empty JSON array is accepted and gives an empty list. Only a JSON null throws
                // here.
                2 ->
                    // FormFields
                    _formFields = listOfPaymetricsTokenizationFormFieldAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("formFields", "FormFields", reader)
                // A failure inside the nested object, such as a missing PayloadType, propagates
                // out of this call and aborts reading the whole request.
                3 ->
                    // PayloadFields
                    _payloadFields = paymetricsTokenizationPayloadFieldAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payloadFields", "PayloadFields",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four values must have been seen. The first one still null, checked in
        // constructor-argument order, makes missingProperty throw.
        return PaymetricsTokenizationRequest(
                merchantGuid = _merchantGuid ?: throw Util.missingProperty("merchantGuid",
                    "MerchantGuid", reader),
                accessToken = _accessToken ?: throw Util.missingProperty("accessToken",
                    "AccessToken", reader),
                formFields = _formFields ?: throw Util.missingProperty("formFields",
                    "FormFields", reader),
                payloadFields = _payloadFields ?:
                throw Util.missingProperty("payloadFields", "PayloadFields", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: PaymetricsTokenizationRequest?) {
        // null is rejected. Wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MerchantGuid")
        stringAdapter.toJson(writer, value_.merchantGuid)
        writer.name("AccessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("FormFields")
        // The list adapter writes a JSON array, and each element becomes an object with Name,
        // IsToTokenize and Value.
        listOfPaymetricsTokenizationFormFieldAdapter.toJson(writer, value_.formFields)
        writer.name("PayloadFields")
        paymetricsTokenizationPayloadFieldAdapter.toJson(writer, value_.payloadFields)
        writer.endObject()
    }
}
