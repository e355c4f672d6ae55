/*
 * Converts MfaProfileRequest to and from JSON; it has two required strings, mfa and type, and two
 * optional ones, emailId and phoneNumber, that have constructor defaults. While reading, a bitmask
 * records which optional keys appeared. When both did, the plain constructor is called; otherwise
 * Kotlin's defaults constructor is looked up by reflection, cached in constructorRef and given the
 * mask, so absent fields take their defaults. Writing names all four keys.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MfaProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MfaProfileRequest>() {
    @Volatile
    private var constructorRef: Constructor<MfaProfileRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("emailId", "mfa", "type", "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "emailId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mfa")

    override fun toString(): String = "GeneratedJsonAdapter(MfaProfileRequest)"

    override fun fromJson(reader: JsonReader): MfaProfileRequest {
        var emailId: String? = null
        var mfa: String? = null
        var type: String? = null
        var phoneNumber: String? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    emailId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, which marks emailId as
                    // supplied rather than defaulted.
                    mask = mask and 1.inv()
                }
                1 -> mfa = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mfa", "mfa", reader)
                2 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so no defaults are needed
        if (mask == -10) {
            return MfaProfileRequest(
                emailId = emailId,
                mfa = mfa ?: throw Util.missingProperty("mfa", "mfa", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                phoneNumber = phoneNumber,
            )
        }

        // Otherwise go through the synthetic defaults constructor with the mask
        val localConstructor = constructorRef ?: MfaProfileRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // With only emailId sent, the mask is -2 and bit 3 stays set, so the defaults constructor
        // substitutes phoneNumber's declared default while emailId keeps the parsed value. The set
        // bits for mfa and type are not consulted because those parameters declare no default, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            emailId,
            mfa ?: throw Util.missingProperty("mfa", "mfa", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            phoneNumber,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MfaProfileRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("emailId")
        nullableStringAdapter.toJson(writer, value.emailId)
        writer.name("mfa")
        stringAdapter.toJson(writer, value.mfa)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
