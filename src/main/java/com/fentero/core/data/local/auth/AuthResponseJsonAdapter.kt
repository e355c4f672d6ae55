/*
 * Converts AuthResponse to and from JSON through Moshi. It tracks which defaulted constructor
 * parameters were present in the input. If all six were present, it calls the constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor by reflection, passing a
 * bitmask so the absent ones take their defaults. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "accessTokenSecret", "timeToLiveSeconds", "isDOD", "isPartial", "profileId",
        "alertCodes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeToLiveSeconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isDOD")

    private val nullableListOfAlertCodeAdapter: JsonAdapter<List<AuthResponse.AlertCode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AuthResponse.AlertCode::class.java), emptySet(), "alertCodes")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthResponse {
        var accessToken: String? = null
        var accessTokenSecret: String? = null
        var timeToLiveSeconds: Long? = null
        var isDOD: Boolean? = null
        var isPartial: Boolean? = null
        var profileId: String? = null
        var alertCodes: List<AuthResponse.AlertCode>? = null
        // mask0 starts with every bit set, and reading parameter i clears bit i. For example, if
        // only accessToken and profileId arrive, the mask becomes 0xffffffde. Bits 1 to 4 stay
        // set, so those four take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null is passed rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accessTokenSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    timeToLiveSeconds = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isDOD = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPartial = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // alertCodes has no default, so it has no mask bit. If it is absent, null is
                // passed for it.
                6 -> alertCodes = nullableListOfAlertCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0 to 5 are all cleared, so every defaulted parameter was seen. Any
        // other mask goes to the reflective path, which passes mask0 and a null marker to the
        // synthetic constructor.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthResponse(
                    accessToken = accessToken,
                    accessTokenSecret = accessTokenSecret,
                    timeToLiveSeconds = timeToLiveSeconds,
                    isDOD = isDOD,
                    isPartial = isPartial,
                    profileId = profileId,
                    alertCodes = alertCodes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            // 1. Look up in the constructor cache
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: AuthResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // 2. Invoke the constructor
            return localConstructor.newInstance(
                    accessToken,
                    accessTokenSecret,
                    timeToLiveSeconds,
                    isDOD,
                    isPartial,
                    profileId,
                    alertCodes,
                    mask0,
                    null
            )
        }
    }

    /**
     * Volatile makes the cached constructor visible across threads. If two threads race, each may
     * look it up, and the later one's store wins.
     */
    @Volatile
    private var constructorRef: Constructor<AuthResponse>? = null

    /**
     * All seven names are always written in constructor order, with null values left to the
     * writer's own null handling.
     */
    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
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
        writer.name("isDOD")
        nullableBooleanAdapter.toJson(writer, value_.isDOD)
        writer.name("isPartial")
        nullableBooleanAdapter.toJson(writer, value_.isPartial)
        writer.name("profileId")
        nullableStringAdapter.toJson(writer, value_.profileId)
        writer.name("alertCodes")
        nullableListOfAlertCodeAdapter.toJson(writer, value_.alertCodes)
        writer.endObject()
    }
}
