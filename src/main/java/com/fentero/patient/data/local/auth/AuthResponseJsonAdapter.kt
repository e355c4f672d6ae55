/*
 * Converts AuthResponse to and from JSON with two nullable fields, profileId and alertCodes.
 * fromJson tracks in a bit mask whether profileId appeared, since that parameter has a default.
 * When it did, the class constructor is called directly; otherwise a reflectively found
 * constructor taking the mask applies the default. That constructor is looked up once and kept in
 * a volatile field for later calls.
 */
package com.fentero.patient.data.local.auth

import com.fentero.patient.data.local.auth.AuthResponse.AlertCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {

    private val options = Options.of(
        "profileId",
        "alertCodes"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "profileId")

    /**
     * Reads and writes the list with Moshi's enum handling, so each element must name one of the
     * AlertCode constants.
     */
    private val nullableListOfAlertCodeAdapter =
        moshi.adapter<List<AlertCode>?>(
            Types.newParameterizedType(List::class.java, AlertCode::class.java),
            emptySet(), "alertCodes"
        )

    @Volatile
    private var constructorRef: Constructor<AuthResponse>? = null

    override fun fromJson(reader: JsonReader): AuthResponse {
        reader.beginObject()
        var profileId: String? = null
        var alertCodes: List<AlertCode>? = null
        // All bits start set; bit 0 is cleared when profileId is read, even as JSON null, so -2
        // means every defaulted parameter was supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // No mask bit here: alertCodes has no default, and a missing key leaves it
                    // null.
                    alertCodes = nullableListOfAlertCodeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return AuthResponse(
                profileId,
                alertCodes
            )
        }
        // Concurrent first calls may each look the constructor up; whichever is stored last is
        // reused.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            localConstructorRef = AuthResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }
        // Example: {"alertCodes":[]} leaves mask at -1, so profileId takes its default of null
        // here.
        return localConstructorRef!!.newInstance(
            profileId,
            alertCodes,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileId")
        nullableStringAdapter.toJson(writer, value_.profileId)
        writer.name("alertCodes")
        nullableListOfAlertCodeAdapter.toJson(writer, value_.alertCodes)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("AuthResponse")
        append(')')
    }
}
