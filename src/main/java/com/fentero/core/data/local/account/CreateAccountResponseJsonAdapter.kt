/*
 * Converts a CreateAccountResponse to and from a JSON object with seven keys. Six keys are
 * optional: a missing key or a JSON null leaves that field null. Only analyticsInfo is required,
 * and it is read through the adapter Moshi supplies for CreateAccountAnalyticsInfo, so that
 * adapter's rules apply to the nested object. toJson writes all seven keys in the order of the
 * options list.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAccountResponseJsonAdapter(moshi: Moshi):
        JsonAdapter<CreateAccountResponse>() {
    /**
     * Each position here is the index matched by a when branch in fromJson, from 0 for accessToken
     * through 6 for analyticsInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "accessTokenSecret", "timeToLiveSeconds", "accessTokenGuid", "isDOD", "isPartial",
        "analyticsInfo")

    /**
     * Shared by accessToken, accessTokenSecret and accessTokenGuid. A null result from it is
     * accepted and stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    // Boxed types so the adapters accept JSON null
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeToLiveSeconds")

    /**
     * Shared by isDOD and isPartial.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDOD")

    private val createAccountAnalyticsInfoAdapter: JsonAdapter<CreateAccountAnalyticsInfo> =
        moshi.adapter(CreateAccountAnalyticsInfo::class.java, emptySet(), "analyticsInfo")

    override fun fromJson(reader: JsonReader): CreateAccountResponse {
        var accessToken: String? = null
        var accessTokenSecret: String? = null
        var timeToLiveSeconds: Long? = null
        var accessTokenGuid: String? = null
        var isDOD: Boolean? = null
        var isPartial: Boolean? = null
        var analyticsInfo: CreateAccountAnalyticsInfo? = null
        reader.beginObject()
        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> accessTokenSecret = nullableStringAdapter.fromJson(reader)
                2 -> timeToLiveSeconds = nullableLongAdapter.fromJson(reader)
                3 -> accessTokenGuid = nullableStringAdapter.fromJson(reader)
                4 -> isDOD = nullableBooleanAdapter.fromJson(reader)
                5 -> isPartial = nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    // A JSON null here fails at once, and an absent key is caught after endObject.
                    // Either way, no response is built without analyticsInfo.
                    analyticsInfo = createAccountAnalyticsInfoAdapter.fromJson(reader)
                    if (analyticsInfo == null) {
                        throw Util.unexpectedNull("analyticsInfo", "analyticsInfo", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (analyticsInfo == null) {
            throw Util.missingProperty("analyticsInfo", "analyticsInfo", reader)
        }
        // These arguments are positional, so they must stay in the declaration order of
        // CreateAccountResponse. Swapping two neighbours of the same type, such as isDOD and
        // isPartial, would still compile.
        return CreateAccountResponse(
            accessToken,
            accessTokenSecret,
            timeToLiveSeconds,
            accessTokenGuid,
            isDOD,
            isPartial,
            analyticsInfo
        )
    }

    /**
     * Null values in the optional fields are passed to their nullable adapters rather than skipped
     * here. analyticsInfo is written by the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("accessTokenSecret")
        nullableStringAdapter.toJson(writer, value_.accessTokenSecret)
        writer.name("timeToLiveSeconds")
        nullableLongAdapter.toJson(writer, value_.timeToLiveSeconds)
        writer.name("accessTokenGuid")
        nullableStringAdapter.toJson(writer, value_.accessTokenGuid)
        writer.name("isDOD")
        nullableBooleanAdapter.toJson(writer, value_.isDOD)
        writer.name("isPartial")
        nullableBooleanAdapter.toJson(writer, value_.isPartial)
        writer.name("analyticsInfo")
        createAccountAnalyticsInfoAdapter.toJson(writer, value_.analyticsInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountResponse)"
    }
}
