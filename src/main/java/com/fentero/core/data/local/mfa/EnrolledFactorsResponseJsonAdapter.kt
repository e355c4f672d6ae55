/*
 * Converts EnrolledFactorsResponse to and from a JSON object with the keys userEmail, mfaStatus
 * and factors. When reading, each value is held in a nullable local and the response is built only
 * after the object closes. Because of this, key order does not matter, and a missing key is caught
 * at the end. When writing, the three keys come out in a fixed order, and the factor array goes to
 * a list adapter.
 */
package com.fentero.core.data.local.mfa

class EnrolledFactorsResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fentero.core.data.local.mfa.EnrolledFactorsResponse>() {
    /**
     * Each position here is what selectName returns, so the order must match the branches 0, 1 and
     * 2 in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("userEmail",
            "mfaStatus", "factors")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "userEmail")

    /**
     * Moshi finds the element adapter through the JsonClass annotation on Factor, so
     * FactorJsonAdapter reads each array entry.
     */
    private val listOfFactorAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.fentero.core.data.local.mfa.Factor>>
            =
            moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
            com.fentero.core.data.local.mfa.Factor::class.java), kotlin.collections.emptySet(), "factors")

    override fun toString(): kotlin.String = buildString(45) {
            append("GeneratedJsonAdapter(").append("EnrolledFactorsResponse").append(')') 
        }

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.fentero.core.data.local.mfa.EnrolledFactorsResponse =
            reader.run {
        var userEmail: kotlin.String? = null
        var mfaStatus: kotlin.String? = null
        var factors: kotlin.collections.List<com.fentero.core.data.local.mfa.Factor>? = null
        beginObject()
        while (hasNext()) {
            // If a key repeats, the later value replaces the earlier one. An explicit JSON null
            // for any of the three keys throws at once instead of being stored.
            when (selectName(options)) {
                0 -> userEmail = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("userEmail", "userEmail", reader)
                1 -> mfaStatus = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("mfaStatus", "mfaStatus", reader)
                2 -> factors = listOfFactorAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("factors", "factors", reader)
                -1 -> {
                    // An unknown key gives -1 and selectName leaves the name unread, so both the
                    // name and its whole value are skipped before the next key.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        
            // A key that never appeared leaves its local null, which throws a missing-property
            // error. For example, {"userEmail":"a","mfaStatus":"b"} fails on factors.
            com.fentero.core.data.local.mfa.EnrolledFactorsResponse(
                userEmail = userEmail ?: throw com.squareup.moshi.internal.Util.missingProperty("userEmail", "userEmail",
                        reader), 
                mfaStatus = mfaStatus ?: throw com.squareup.moshi.internal.Util.missingProperty("mfaStatus", "mfaStatus",
                        reader), 
                factors = factors ?: throw com.squareup.moshi.internal.Util.missingProperty("factors", "factors", reader)
                )
        }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.fentero.core.data.local.mfa.EnrolledFactorsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.run {
            beginObject()
            name("userEmail")
            stringAdapter.toJson(writer, value_.userEmail)
            name("mfaStatus")
            stringAdapter.toJson(writer, value_.mfaStatus)
            name("factors")
            listOfFactorAdapter.toJson(writer, value_.factors)
            endObject()
        }
    }
}
