/*
 * Converts drug records between JSON objects and ZalnoTroDrug instances using Moshi. fromJson
 * matches each key against a fixed name table, reads its value with a per-type delegate adapter,
 * and clears a bit in an int mask for each of the four defaulted properties it sees. Once the
 * object ends, the mask decides between calling the primary constructor and a defaults constructor
 * found by reflection, which is cached in a volatile field shared across calls. toJson writes
 * every property back under the same JSON names, so its output reads back through fromJson.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Reads and writes ZalnoTroDrug. Four properties have constructor defaults (name, brandName,
 * strengths, units), and they are tracked in a bit mask so that absent keys keep their defaults.
 */
class ZalnoTroDrugJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalnoTroDrug>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by those positions, so entries may only be reordered together with those branches. Two
     * JSON names differ from their property names: packagedDrug feeds isPackaged and
     * multiSourceDrug feeds isMultiSource.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ndc", "fullName", "name", "strength", "dosageForm", "packagedDrug",
        "metricSize", "frequencyOfUse", "multiSourceDrug", "genericName", "genericNdc", "drugType",
        "drugSourceType", "brandName", "strengths", "units")

    /**
     * The third argument is a label Moshi uses when reporting lookup failures, not a JSON key;
     * this one adapter serves every non-null String property, with nulls caught by the checks in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ndc")

    /**
     * Used for name, genericName, genericNdc and brandName, where a JSON null is kept as null
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Serves both isPackaged and isMultiSource.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPackaged")

    private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> =
        moshi.adapter(ZalnoTroDrug.FrequencyOfUse::class.java, emptySet(), "frequencyOfUse")

    private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> =
        moshi.adapter(DrugPriceRequest.DrugType::class.java, emptySet(), "drugType")

    /**
     * The List<String> type is built at runtime because a generic list type cannot be named by a
     * plain class literal.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "strengths")

    @Volatile
    private var constructorRef: Constructor<ZalnoTroDrug>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ZalnoTroDrug)"

    override fun fromJson(reader: JsonReader): ZalnoTroDrug? {
        // Starts with all 32 bits set; each defaulted property that appears clears its own bit:
        // name bit 2, brandName bit 13, strengths bit 14, units bit 15.
        var i = -1
        reader.beginObject()
        var ndc: String? = null
        var fullName: String? = null
        var name: String? = null
        var strength: String? = null
        var dosageForm: String? = null
        var isPackaged: Boolean? = null
        var metricSize: String? = null
        var frequencyOfUse: ZalnoTroDrug.FrequencyOfUse? = null
        var isMultiSource: Boolean? = null
        var genericName: String? = null
        var genericNdc: String? = null
        var drugType: DrugPriceRequest.DrugType? = null
        var drugSourceType: String? = null
        var brandName: String? = null
        var strengths: List<String>? = null
        var units: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its mask bit simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ndc = stringAdapter.fromJson(reader)
                    if (ndc == null) {
                        // An explicit JSON null for a required key fails here, naming both the
                        // property and its JSON key; an absent key is caught later by
                        // missingProperty instead.
                        throw Util.unexpectedNull("ndc", "ndc", reader)
                    }
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw Util.unexpectedNull("fullName", "fullName", reader)
                    }
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null replaces
                    // the constructor default while an absent key keeps it.
                    i = i and 0x4.inv()
                }
                3 -> {
                    strength = stringAdapter.fromJson(reader)
                    if (strength == null) {
                        throw Util.unexpectedNull("strength", "strength", reader)
                    }
                }
                4 -> {
                    dosageForm = stringAdapter.fromJson(reader)
                    if (dosageForm == null) {
                        throw Util.unexpectedNull("dosageForm", "dosageForm", reader)
                    }
                }
                5 -> {
                    isPackaged = booleanAdapter.fromJson(reader)
                    if (isPackaged == null) {
                        // The error names the property isPackaged together with its differing JSON
                        // key packagedDrug.
                        throw Util.unexpectedNull("isPackaged", "packagedDrug", reader)
                    }
                }
                6 -> {
                    metricSize = stringAdapter.fromJson(reader)
                    if (metricSize == null) {
                        throw Util.unexpectedNull("metricSize", "metricSize", reader)
                    }
                }
                7 -> {
                    frequencyOfUse = frequencyOfUseAdapter.fromJson(reader)
                    if (frequencyOfUse == null) {
                        throw Util.unexpectedNull("frequencyOfUse", "frequencyOfUse", reader)
                    }
                }
                8 -> {
                    isMultiSource = booleanAdapter.fromJson(reader)
                    if (isMultiSource == null) {
                        throw Util.unexpectedNull("isMultiSource", "multiSourceDrug", reader)
                    }
                }
                // These two are not tracked in the mask, so the value handed on is null both when
                // the key is absent and when it holds null.
                9 -> genericName = nullableStringAdapter.fromJson(reader)
                10 -> genericNdc = nullableStringAdapter.fromJson(reader)
                11 -> {
                    drugType = drugTypeAdapter.fromJson(reader)
                    if (drugType == null) {
                        throw Util.unexpectedNull("drugType", "drugType", reader)
                    }
                }
                12 -> {
                    drugSourceType = stringAdapter.fromJson(reader)
                    if (drugSourceType == null) {
                        throw Util.unexpectedNull("drugSourceType", "drugSourceType", reader)
                    }
                }
                13 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    i = i and 0x2000.inv()
                }
                14 -> {
                    strengths = nullableListOfStringAdapter.fromJson(reader)
                    i = i and 0x4000.inv()
                }
                15 -> {
                    units = stringAdapter.fromJson(reader)
                    if (units == null) {
                        throw Util.unexpectedNull("units", "units", reader)
                    }
                    // units rejects null like a required key and clears its bit only after a
                    // non-null read, so a clear bit 15 means units holds a string.
                    i = i and 0x8000.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // All properties with default values were present, so the primary constructor can be used directly
        return when (i == -57349) {
            // The cast of units cannot fail on this branch because bit 15 is clear only after a
            // non-null units was read.
            true -> ZalnoTroDrug(
                ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                name,
                strength ?: throw Util.missingProperty("strength", "strength", reader),
                dosageForm ?: throw Util.missingProperty("dosageForm", "dosageForm", reader),
                isPackaged ?: throw Util.missingProperty("isPackaged", "packagedDrug", reader),
                metricSize ?: throw Util.missingProperty("metricSize", "metricSize", reader),
                frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse", "frequencyOfUse", reader),
                isMultiSource ?: throw Util.missingProperty("isMultiSource", "multiSourceDrug", reader),
                genericName,
                genericNdc,
                drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
                drugSourceType ?: throw Util.missingProperty("drugSourceType", "drugSourceType", reader),
                brandName,
                strengths,
                units as String
            )
            else -> {
                // Synthetic defaults constructor: the mask marks which defaulted properties are missing
                val localConstructor: Constructor<ZalnoTroDrug> = constructorRef
                    ?: ZalnoTroDrug::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Boolean::class.java,
                        String::class.java, ZalnoTroDrug.FrequencyOfUse::class.java, Boolean::class.java,
                        String::class.java, String::class.java, DrugPriceRequest.DrugType::class.java,
                        String::class.java, String::class.java, List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
                // Arguments follow the declared parameter order, then the mask and null for the
                // marker parameter; for example, a payload missing only units gives i = -57349 or
                // 0x8000 = -24581. Required properties still throw missingProperty here if their
                // key never appeared.
                localConstructor.newInstance(
                    ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                    fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                    name,
                    strength ?: throw Util.missingProperty("strength", "strength", reader),
                    dosageForm ?: throw Util.missingProperty("dosageForm", "dosageForm", reader),
                    isPackaged ?: throw Util.missingProperty("isPackaged", "packagedDrug", reader),
                    metricSize ?: throw Util.missingProperty("metricSize", "metricSize", reader),
                    frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse", "frequencyOfUse", reader),
                    isMultiSource ?: throw Util.missingProperty("isMultiSource", "multiSourceDrug", reader),
                    genericName,
                    genericNdc,
                    drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
                    drugSourceType ?: throw Util.missingProperty("drugSourceType", "drugSourceType", reader),
                    brandName,
                    strengths,
                    units,
                    i,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ZalnoTroDrug?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All sixteen keys are written in a fixed order whether or not a value equals its default,
        // using the same JSON names fromJson reads.
        writer.beginObject()
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("name")
        // Null values go through the nullable adapters, so whether the key appears with a null
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("strength")
        stringAdapter.toJson(writer, value_.strength)
        writer.name("dosageForm")
        stringAdapter.toJson(writer, value_.dosageForm)
        writer.name("packagedDrug")
        booleanAdapter.toJson(writer, value_.isPackaged)
        writer.name("metricSize")
        stringAdapter.toJson(writer, value_.metricSize)
        writer.name("frequencyOfUse")
        frequencyOfUseAdapter.toJson(writer, value_.frequencyOfUse)
        writer.name("multiSourceDrug")
        booleanAdapter.toJson(writer, value_.isMultiSource)
        writer.name("genericName")
        nullableStringAdapter.toJson(writer, value_.genericName)
        writer.name("genericNdc")
        nullableStringAdapter.toJson(writer, value_.genericNdc)
        writer.name("drugType")
        drugTypeAdapter.toJson(writer, value_.drugType)
        writer.name("drugSourceType")
        stringAdapter.toJson(writer, value_.drugSourceType)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("strengths")
        nullableListOfStringAdapter.toJson(writer, value_.strengths)
        writer.name("units")
        stringAdapter.toJson(writer, value_.units)
        writer.endObject()
    }
}
