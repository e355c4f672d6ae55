/*
 * Converts AlreadyRegisteredResponse to and from a JSON object with three nullable string fields.
 * fromJson matches keys against a fixed options table and clears one bit of a mask for each field
 * it reads. When all three keys were present, it calls the normal constructor. Otherwise it hands
 * the mask to the synthetic defaults constructor, found once by reflection and cached in
 * constructorRef. toJson always emits the three names in a fixed order.
 */
package com.fentero.patient.data.local.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AlreadyRegisteredResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlreadyRegisteredResponse>() {
    /**
     * The indices 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "firstName",
        "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "emailAddress")

    /**
     * Volatile publishes a looked-up constructor to other threads; two threads racing only repeat
     * the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AlreadyRegisteredResponse>? = null

    override fun fromJson(reader: JsonReader): AlreadyRegisteredResponse {
        var emailAddress: String? = null
        var firstName: String? = null
        var userId: String? = null
        // All bits start set; emailAddress clears bit value 1, firstName 2 and userId 4.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { emailAddress = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { firstName = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { userId = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This mask means the low three bits are cleared, so every key appeared. With only
        // firstName present, the mask is -1 and not 2, which is 0xfffffffd, so control falls
        // through to the reflective path.
        if (mask == 0xfffffff8.toInt()) {
            return AlreadyRegisteredResponse(
               emailAddress = emailAddress,
               firstName = firstName,
               userId = userId,
               )
        }

        // The Kotlin defaults constructor takes the three values plus the int mask and a marker;
        // each set bit makes that parameter use its default. In the firstName-only example, bits 1
        // and 4 remain set, so emailAddress and userId get their null defaults.
        val ctor = constructorRef ?: AlreadyRegisteredResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }

        return ctor.newInstance(
            emailAddress,
            firstName,
            userId,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlreadyRegisteredResponse?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AlreadyRegisteredResponse").append(')')
    }
}
