/*
 * Converts CreateAccountV2Response to and from JSON with Moshi. The constructor looks up one Moshi
 * adapter per value type once, and fromJson and toJson reuse them on every call. fromJson reads
 * keys in any order into local variables, then builds the response. toJson always writes all seven
 * keys in a fixed order. Only analyticsInfo is required; every other field may be absent or null.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateAccountV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAccountV2Response>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order; for example "isDOD" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "accessTokenSecret", "timeToLiveSeconds",
            "accessTokenGuid", "isDOD", "isPartial", "analyticsInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * javaObjectType picks the boxed Long class rather than the primitive, so this adapter can
     * read and write JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeToLiveSeconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDOD")

    private val createAccountV2AnalyticsInfoAdapter:
        JsonAdapter<CreateAccountV2AnalyticsInfo> =
        moshi.adapter(CreateAccountV2AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

    override fun fromJson(reader: JsonReader): CreateAccountV2Response {
        var accessToken: String? = null
        var accessTokenSecret: String? = null
        var timeToLiveSeconds: Long? = null
        var accessTokenGuid: String? = null
        var isDOD: Boolean? = null
        var isPartial: Boolean? = null
        var analyticsInfo: CreateAccountV2AnalyticsInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, since each branch simply
            // reassigns the local variable.
            when (reader.selectName(options)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> accessTokenSecret = nullableStringAdapter.fromJson(reader)
                2 -> timeToLiveSeconds = nullableLongAdapter.fromJson(reader)
                3 -> accessTokenGuid = nullableStringAdapter.fromJson(reader)
                4 -> isDOD = nullableBooleanAdapter.fromJson(reader)
                5 -> isPartial = nullableBooleanAdapter.fromJson(reader)
                // An explicit null for analyticsInfo is rejected here, while a missing key is
                // caught separately when the response is built.
                6 -> analyticsInfo = createAccountV2AnalyticsInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("analyticsInfo", "analyticsInfo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen in the input stay null, except analyticsInfo, whose absence throws the
        // JsonDataException from Util.missingProperty.
        return CreateAccountV2Response(
            accessToken = accessToken,
            accessTokenSecret = accessTokenSecret,
            timeToLiveSeconds = timeToLiveSeconds,
            accessTokenGuid = accessTokenGuid,
            isDOD = isDOD,
            isPartial = isPartial,
            analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo",
                "analyticsInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountV2Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value.accessToken)

        writer.name("accessTokenSecret")
        nullableStringAdapter.toJson(writer, value.accessTokenSecret)

        writer.name("timeToLiveSeconds")
        nullableLongAdapter.toJson(writer, value.timeToLiveSeconds)

        writer.name("accessTokenGuid")
        nullableStringAdapter.toJson(writer, value.accessTokenGuid)

        writer.name("isDOD")
        nullableBooleanAdapter.toJson(writer, value.isDOD)

        writer.name("isPartial")
        nullableBooleanAdapter.toJson(writer, value.isPartial)

        writer.name("analyticsInfo")
        createAccountV2AnalyticsInfoAdapter.toJson(writer, value.analyticsInfo)

        writer.endObject()
    }

    /**
     * Capacity 45 equals the result's length: 21 characters of prefix, 23 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreateAccountV2Response").append(')')
    }
}
