/*
 * Reads and writes AlternativeMedicationsRequest JSON through Moshi, using one delegate adapter
 * per field type. fromJson gathers fields by name index and skips unknown names. It then builds
 * the object directly when pharmacyNpis was read, or otherwise through Kotlin's default-argument
 * constructor, which is found by reflection and cached after first use. toJson writes all three
 * fields in a fixed order.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSingleExpressionStringTemplate", "MemberVisibilityCanBePrivate",
    "RemoveExplicitTypeArguments", "PrivatePropertyName", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "DEPRECATION_ERROR", "KotlinRedundantDiagnosticSuppress")
class AlternativeMedicationsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlternativeMedicationsRequest>() {
    /**
     * Name order fixes the indexes selectName returns: 0 for personNumber, 1 for ndc, 2 for
     * pharmacyNpis, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "ndc",
        "pharmacyNpis")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "personNumber")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "pharmacyNpis")

    @Volatile
    private var constructorRef: Constructor<AlternativeMedicationsRequest>? = null

    /**
     * 51 matches the output length: 21 characters of prefix, 29 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AlternativeMedicationsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AlternativeMedicationsRequest {
        var personNumber: String? = null
        var ndc: String? = null
        var pharmacyNpis: List<String>? = null
        // Bit 2 (value 4) stands for pharmacyNpis; starting at -1 keeps it set, which means use
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated keys keep the last value. An explicit null throws here, while an absent
                // key is caught after the loop by missingProperty.
                0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
                        "personNumber", reader)
                1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
                2 -> {
                    pharmacyNpis = nullableListOfStringAdapter.fromJson(reader)
                    // -1 and -5 gives -5, clearing bit 2; an explicit JSON null still clears it,
                    // since null is then passed on as a supplied value.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -5) {
            return AlternativeMedicationsRequest(
                personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
                        reader),
                ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                pharmacyNpis = pharmacyNpis
            )
        } else {
            // The extra Int is the default mask and the trailing marker is passed as null; only
            // bit 2 matters, as only pharmacyNpis has a default, so mask -1 yields null for it.
            val localConstructor: Constructor<AlternativeMedicationsRequest> = this.constructorRef ?:
                AlternativeMedicationsRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
                ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                pharmacyNpis,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlternativeMedicationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.name("pharmacyNpis")
        nullableListOfStringAdapter.toJson(writer, value_.pharmacyNpis)
        writer.endObject()
    }
}
