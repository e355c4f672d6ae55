/*
 * Converts PrescriptionDrugResponse to and from JSON objects with Moshi. fromJson reads keys in
 * any order and maps each one to an index through the options table. It holds the values in
 * nullable locals and builds the object only after the closing brace. A required field that is
 * missing or null therefore raises a Moshi data exception. toJson always writes all eight keys in
 * one fixed order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

/**
 * A moshi json adapter for [PrescriptionDrugResponse] that skips any unknown json names.
 */
class PrescriptionDrugResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriptionDrugResponse>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "ndc",
            "strength",
            "form",
            "quantity",
            "daysSupply",
            "specialty",
            "controlledSubstance"
        )

    /**
     * Shared by the five required string fields. It yields null for a JSON null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Also a String adapter, but used only for form, where null is kept rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "form")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "specialty")

    /**
     * Uses the boxed Boolean class so that a JSON null can be read as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "controlledSubstance")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PrescriptionDrugResponse {
        // Every local starts null so that a key never seen can be detected after the loop. If a
        // key repeats, its later value overwrites the earlier one.
        var name: String? = null
        var ndc: String? = null
        var strength: String? = null
        var form: String? = null
        var quantity: String? = null
        var daysSupply: String? = null
        var specialty: Boolean? = null
        var controlledSubstance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the options index for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a null value fails here at once, before the rest of the
                    // object is read.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                1 -> {
                    ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ndc",
                        "ndc",
                        reader
                    )
                }
                2 -> {
                    strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "strength",
                        "strength",
                        reader
                    )
                }
                // form stays null both when its value is null and when the key is absent.
                3 -> {
                    form = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader
                    )
                }
                5 -> {
                    daysSupply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "daysSupply",
                        "daysSupply",
                        reader
                    )
                }
                6 -> {
                    // A JSON null for specialty is rejected, just like a missing key.
                    specialty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "specialty",
                        "specialty",
                        reader
                    )
                }
                7 -> {
                    controlledSubstance = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown name and its value must be skipped so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, in argument order. For example, {"name":"x"} fails on
        // ndc, the first absent required key.
        return PrescriptionDrugResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
            strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
            form = form, // form is nullable.
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
            specialty = specialty ?: throw Util.missingProperty("specialty", "specialty", reader),
            controlledSubstance = controlledSubstance // controlledSubstance is nullable.
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PrescriptionDrugResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ndc")
        stringAdapter.toJson(writer, value.ndc)
        writer.name("strength")
        stringAdapter.toJson(writer, value.strength)
        // Whether "form" appears when its value is null depends on the writer's serializeNulls
        // setting.
        writer.name("form")
        nullableStringAdapter.toJson(writer, value.form)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("daysSupply")
        stringAdapter.toJson(writer, value.daysSupply)
        writer.name("specialty")
        booleanAdapter.toJson(writer, value.specialty)
        writer.name("controlledSubstance")
        nullableBooleanAdapter.toJson(writer, value.controlledSubstance)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrescriptionDrugResponse)"
    }
}
