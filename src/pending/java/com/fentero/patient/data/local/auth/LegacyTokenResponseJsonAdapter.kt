package com.fentero.patient.data.local.auth

import com.squareup.moshi.JsonAdapter
import m1.h.a.a0 as JsonWriter
import m1.h.a.k0 as Moshi
import m1.h.a.u as JsonReader
import m1.h.a.u.a as JsonReaderOptions
import m1.h.a.w0.d as JsonUtil

class LegacyTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LegacyTokenResponse>() {

    /**
     * Only ltpaToken2 is listed here, so every other name in the object goes to the skip branch
     * below.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.a("ltpaToken2")

    private val stringAdapter: JsonAdapter<String> = moshi.d(
        String::class.java, emptySet(), "ltpaToken2"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LegacyTokenResponse)"

    override fun fromJson(reader: JsonReader): LegacyTokenResponse {
        var ltpaToken2: String? = null

        reader.o()
        while (reader.F()) {
            when (reader.p0(options)) {
                // An explicit JSON null for ltpaToken2 is rejected here instead of being stored as
                // null.
                0 -> ltpaToken2 = stringAdapter.fromJson(reader) ?: throw JsonUtil.n("ltpaToken2", "ltpaToken2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.s()
        // A missing ltpaToken2 fails here, so a returned LegacyTokenResponse never lacks a token.
        return LegacyTokenResponse(
            ltpaToken2 = ltpaToken2 ?: throw JsonUtil.g("ltpaToken2", "ltpaToken2", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LegacyTokenResponse?) {
        // Null is rejected; callers that need null output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.J("ltpaToken2")
        stringAdapter.toJson(writer, value_.ltpaToken2)
        writer.y()
    }
}
