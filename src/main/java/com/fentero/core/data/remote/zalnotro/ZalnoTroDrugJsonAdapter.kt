/*
 * Converts JSON objects to ZalnoTroDrug and back with Moshi, reading sixteen known keys and
 * skipping any others. fromJson matches each key by its position in options and decodes its value
 * with one of the delegate adapters built in the constructor. It also records in a bit mask which
 * of four tracked properties it saw. When all four were present it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor, which obtainConstructor finds by
 * reflection and caches. toJson writes the same sixteen keys in the same order.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ZalnoTroDrug]. Unknown fields fall through
 * `selectName(options) == -1` and are skipped.
 */
@Suppress("UNCHECKED_CAST")
internal class ZalnoTroDrugJsonAdapter(moshi: Moshi) : JsonAdapter<ZalnoTroDrug>() {

    /**
     * Order matters here: selectName returns an index into this list, and the when branches in
     * fromJson use the same indices, so inserting or reordering a key must be matched there. Two
     * keys differ from their property names: packagedDrug fills isPackaged and multiSourceDrug
     * fills isMultiSource.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ndc", "fullName", "name", "strength", "dosageForm",
        "packagedDrug", "metricSize", "frequencyOfUse",
        "multiSourceDrug", "genericName", "genericNdc", "drugType", "drugSourceType", "brandName", "strengths", "units"
    )
    /**
     * Shared by every non-null String property. The trailing name only labels the adapter for
     * Moshi, so "ndc" does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ndc")
    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for name, genericName,
     * genericNdc or brandName is kept as null instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Primitive boolean adapter shared by isPackaged and isMultiSource.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPackaged")
    private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> = moshi.adapter(ZalnoTroDrug.FrequencyOfUse::class.java, emptySet(), "frequencyOfUse")
    private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> = moshi.adapter(DrugPriceRequest.DrugType::class.java, emptySet(), "drugType")
    /**
     * Nullable list adapter for strengths: a JSON null is stored as null, and each element is
     * decoded as a String.
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "strengths")

    // Synthetic defaults constructor, looked up once on first use.
    @Volatile
    private var constructorRef: Constructor<ZalnoTroDrug>? = null

    /**
     * Returns the cached synthetic constructor, looking it up by reflection on the first call. Its
     * parameters are the sixteen properties in constructor order, then an Int bit mask and the
     * marker type, matching the newInstance call in fromJson. Two threads racing here may both do
     * the lookup; each stores an equivalent Constructor, and later calls read the cached field.
     */
    private fun obtainConstructor(): Constructor<ZalnoTroDrug> {
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ZalnoTroDrug::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                String::class.java,
                ZalnoTroDrug.FrequencyOfUse::class.java,
                java.lang.Boolean.TYPE,
                String::class.java,
                String::class.java,
                DrugPriceRequest.DrugType::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        return ctor!!
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ZalnoTroDrug"})"

    override fun fromJson(reader: JsonReader): ZalnoTroDrug {
        reader.beginObject()
        // A cleared bit marks a property with a default value that was read from the JSON.
        var mask = 0xFFFFFFFF.toInt()

        // Each property starts as null so that absence can be detected after the loop; a key that
        // appears twice is overwritten, so the last value wins.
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
            // Index -1 means a key not in options; its name and value are both skipped. For
            // required properties a JSON null throws at once through unexpectedNull, which names
            // the property and its JSON key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
                1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "fullName", reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null rather than being replaced by the default.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength", "strength", reader)
                4 -> dosageForm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dosageForm", "dosageForm", reader)
                5 -> isPackaged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPackaged", "packagedDrug", reader)
                6 -> metricSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metricSize", "metricSize", reader)
                7 -> frequencyOfUse = frequencyOfUseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyOfUse", "frequencyOfUse", reader)
                8 -> isMultiSource = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMultiSource", "multiSourceDrug", reader)
                // genericName and genericNdc do not touch the mask, so when absent they are passed
                // as null, exactly like an explicit JSON null.
                9 -> {
                    genericName = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    genericNdc = nullableStringAdapter.fromJson(reader)
                }
                11 -> drugType = drugTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugType", "drugType", reader)
                12 -> drugSourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugSourceType", "drugSourceType", reader)
                13 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    // Bit 13 is brandName's parameter position; strengths and units below clear
                    // bits 14 and 15 the same way.
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    strengths = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    // Unlike the other masked properties, units rejects JSON null, so a cleared
                    // bit 15 guarantees that a non-null value was read.
                    units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
            }
        }
        // Worked example: if only units is absent, bits 2, 13 and 14 are cleared and the mask is
        // 0xFFFF9FFB. That differs from 0xFFFF1FFB, so the synthetic constructor is called with
        // units as null and bit 15 set, and it substitutes the default for units.
        reader.endObject()

        // Every property with a default value was present: call the primary constructor directly.
        return if (mask == 0xFFFF1FFB.toInt()) {
            // Reached only when the mask is 0xFFFF1FFB: all bits set except 2, 13, 14 and 15
            // (0xFFFF minus 0xE004 leaves 0x1FFB). Required properties that are still missing
            // throw missingProperty here. The cast of units holds because bit 15 is cleared only
            // after a non-null read.
            @Suppress("SENSELESS_COMPARISON")
            ZalnoTroDrug(
                ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                name = name,
                strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
                dosageForm = dosageForm ?: throw Util.missingProperty("dosageForm", "dosageForm", reader),
                isPackaged = isPackaged ?: throw Util.missingProperty("isPackaged", "packagedDrug", reader),
                metricSize = metricSize ?: throw Util.missingProperty("metricSize", "metricSize", reader),
                frequencyOfUse = frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse", "frequencyOfUse", reader),
                isMultiSource = isMultiSource ?: throw Util.missingProperty("isMultiSource", "multiSourceDrug", reader),
                genericName = genericName,
                genericNdc = genericNdc,
                drugType = drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
                drugSourceType = drugSourceType ?: throw Util.missingProperty("drugSourceType", "drugSourceType", reader),
                brandName = brandName,
                strengths = strengths,
                units = units as String
            )
        } else {
            // Some defaulted properties were absent: let the synthetic constructor fill them in.
            @Suppress("SENSELESS_COMPARISON")
            obtainConstructor().newInstance(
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
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under the same JSON names fromJson reads, so output parses back into
     * an equal object. A nullable ZalnoTroDrug must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ZalnoTroDrug?) {
        // Null is refused rather than written as JSON null; the nullSafe() wrapper handles that
        // case before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("ndc"); stringAdapter.toJson(writer, value.ndc)
        writer.name("fullName"); stringAdapter.toJson(writer, value.fullName)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("strength"); stringAdapter.toJson(writer, value.strength)
        writer.name("dosageForm"); stringAdapter.toJson(writer, value.dosageForm)
        // isPackaged is written under packagedDrug, and isMultiSource below under multiSourceDrug,
        // the names fromJson matches.
        writer.name("packagedDrug"); booleanAdapter.toJson(writer, value.isPackaged)
        writer.name("metricSize"); stringAdapter.toJson(writer, value.metricSize)
        writer.name("frequencyOfUse"); frequencyOfUseAdapter.toJson(writer, value.frequencyOfUse)
        writer.name("multiSourceDrug"); booleanAdapter.toJson(writer, value.isMultiSource)
        writer.name("genericName"); nullableStringAdapter.toJson(writer, value.genericName)
        writer.name("genericNdc"); nullableStringAdapter.toJson(writer, value.genericNdc)
        writer.name("drugType"); drugTypeAdapter.toJson(writer, value.drugType)
        writer.name("drugSourceType"); stringAdapter.toJson(writer, value.drugSourceType)
        writer.name("brandName"); nullableStringAdapter.toJson(writer, value.brandName)
        // A null strengths list, like the nullable Strings, is handed to its adapter; whether the
        // key then appears in the output follows the writer's null-serialization setting.
        writer.name("strengths"); nullableListOfStringAdapter.toJson(writer, value.strengths)
        // units is always written, so reading the output back with this adapter clears bit 15 and
        // never falls back to the default for units.
        writer.name("units"); stringAdapter.toJson(writer, value.units)
        writer.endObject()
    }
}
