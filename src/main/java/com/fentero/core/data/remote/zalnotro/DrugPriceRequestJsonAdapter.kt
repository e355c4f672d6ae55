/*
 * Converts DrugPriceRequest objects to and from JSON objects for Moshi, handing each property to a
 * type-specific adapter taken from the Moshi instance at construction. fromJson reads names in any
 * order and skips unknown ones. Required properties throw when null or absent. It also records
 * which of the six properties with constructor defaults appeared by clearing bits in a mask. When
 * all six appeared the primary constructor is called; otherwise the synthetic defaults constructor
 * is looked up once by reflection, cached, and given the mask so it fills in the rest.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrugPriceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrugPriceRequest>() {
    /**
     * The order of these names fixes the indexes selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ndc", "pharmacyNpis",
            "packagedDrug", "metricSize", "personNumber", "units", "frequencyOfUse",
            "multiSourceDrug", "drugType", "includeMailPricing", "include90DaysRetailPricing",
            "includePreferredAlternativeDrugPricing", "includeAlternativeDrugPricing",
            "includeLowestPricing")

    /**
     * One String adapter is shared by ndc, metricSize, personNumber and units; the trailing name
     * is just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ndc")

    /**
     * Requested as a parameterized MutableList of String, which maps to java.util.List, and typed
     * nullable so pharmacyNpis can hold null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "pharmacyNpis")

    /**
     * Primitive boolean adapter shared by packagedDrug and multiSourceDrug, the two required
     * flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "packagedDrug")

    /**
     * How FrequencyOfUse values map to JSON is decided by whatever adapter Moshi supplies for that
     * type.
     */
    private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> = moshi.adapter(ZalnoTroDrug.FrequencyOfUse::class.java, emptySet(), "frequencyOfUse")

    private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> = moshi.adapter(DrugPriceRequest.DrugType::class.java, emptySet(), "drugType")

    /**
     * Obtained for the boxed Boolean type so the five include flags can be read and written as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "includeMailPricing")

    @Volatile
    private var constructorRef: Constructor<DrugPriceRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrugPriceRequest)"
    }

    override fun fromJson(reader: JsonReader): DrugPriceRequest {
        // Bitmask of constructor parameters still needing their default: -1 sets every bit, and
        // reading a defaulted property clears the bit at its parameter position (pharmacyNpis is
        // parameter 1, the include flags are parameters 9 to 13).
        var index = -1
        var ndc: String? = null
        var pharmacyNpis: List<String>? = null
        var packagedDrug: Boolean? = null
        var metricSize: String? = null
        var personNumber: String? = null
        var units: String? = null
        var frequencyOfUse: ZalnoTroDrug.FrequencyOfUse? = null
        var multiSourceDrug: Boolean? = null
        var drugType: DrugPriceRequest.DrugType? = null
        var includeMailPricing: Boolean? = null
        var include90DaysRetailPricing: Boolean? = null
        var includePreferredAlternativeDrugPricing: Boolean? = null
        var includeAlternativeDrugPricing: Boolean? = null
        var includeLowestPricing: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed together with their values, so fields this
                    // class does not declare are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required property: an explicit JSON null throws here, while an absent key is
                    // only caught after the loop by missingProperty. A repeated key overwrites the
                    // earlier value.
                    ndc =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc",
                                    "ndc", reader)
                }
                1 -> {
                    pharmacyNpis = nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null, so an explicit null is
                    // passed to the constructor instead of being replaced by the default.
                    index = index and 0xfffffffd.toInt()
                }
                2 -> {
                    packagedDrug =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "packagedDrug", "packagedDrug", reader)
                }
                3 -> {
                    metricSize =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "metricSize", "metricSize", reader)
                }
                4 -> {
                    personNumber =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "personNumber", "personNumber", reader)
                }
                5 -> {
                    units =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units",
                                    "units", reader)
                }
                6 -> {
                    frequencyOfUse =
                            frequencyOfUseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "frequencyOfUse", "frequencyOfUse", reader)
                }
                7 -> {
                    multiSourceDrug =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "multiSourceDrug", "multiSourceDrug", reader)
                }
                8 -> {
                    drugType =
                            drugTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugType",
                                    "drugType", reader)
                }
                9 -> {
                    includeMailPricing = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffffdff clears bit 9, the parameter position of includeMailPricing; the
                    // next four branches clear bits 10 to 13 for the remaining include flags in
                    // the same way.
                    index = index and 0xfffffdff.toInt()
                }
                10 -> {
                    include90DaysRetailPricing = nullableBooleanAdapter.fromJson(reader)
                    index = index and 0xfffffbff.toInt()
                }
                11 -> {
                    includePreferredAlternativeDrugPricing = nullableBooleanAdapter.fromJson(reader)
                    index = index and 0xfffff7ff.toInt()
                }
                12 -> {
                    includeAlternativeDrugPricing = nullableBooleanAdapter.fromJson(reader)
                    index = index and 0xffffefff.toInt()
                }
                13 -> {
                    includeLowestPricing = nullableBooleanAdapter.fromJson(reader)
                    index = index and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc1fd is -1 with bits 1 and 9 through 13 cleared (0x3E02), meaning every defaulted
        // property was present. Example: a body lacking only includeLowestPricing leaves bit 13
        // set, so index is 0xffffe1fd and the reflective branch runs.
        if (index == 0xffffc1fd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DrugPriceRequest(
                ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                pharmacyNpis = pharmacyNpis,
                packagedDrug = packagedDrug ?: throw Util.missingProperty("packagedDrug",
                        "packagedDrug", reader),
                metricSize = metricSize ?: throw Util.missingProperty("metricSize",
                        "metricSize", reader),
                personNumber = personNumber ?: throw Util.missingProperty("personNumber",
                        "personNumber", reader),
                units = units ?: throw Util.missingProperty("units", "units", reader),
                frequencyOfUse = frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse",
                        "frequencyOfUse", reader),
                multiSourceDrug = multiSourceDrug ?: throw Util.missingProperty("multiSourceDrug",
                        "multiSourceDrug", reader),
                drugType = drugType ?: throw Util.missingProperty("drugType", "drugType",
                        reader),
                includeMailPricing = includeMailPricing,
                include90DaysRetailPricing = include90DaysRetailPricing,
                includePreferredAlternativeDrugPricing = includePreferredAlternativeDrugPricing,
                includeAlternativeDrugPricing = includeAlternativeDrugPricing,
                includeLowestPricing = includeLowestPricing
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DrugPriceRequest> =
                    this.constructorRef ?:
                            DrugPriceRequest::class.java.getDeclaredConstructor(String::class.java,
                                    List::class.java, Boolean::class.javaPrimitiveType,
                                    String::class.java, String::class.java, String::class.java,
                                    ZalnoTroDrug.FrequencyOfUse::class.java,
                                    Boolean::class.javaPrimitiveType,
                                    DrugPriceRequest.DrugType::class.java, Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                // Stored so getDeclaredConstructor only runs for the first body
                                // that leaves out a defaulted property.
                                this.constructorRef = it
                            }
            // Arguments follow the declared parameter order, then the mask, whose set bits make
            // the constructor use defaults for those parameters in place of the nulls passed here,
            // then null for the marker. Required properties are still checked first, so a missing
            // ndc throws before reflection is invoked.
            return localConstructor.newInstance(
                    ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                    pharmacyNpis,
                    packagedDrug ?: throw Util.missingProperty("packagedDrug",
                            "packagedDrug", reader),
                    metricSize ?: throw Util.missingProperty("metricSize", "metricSize",
                            reader),
                    personNumber ?: throw Util.missingProperty("personNumber",
                            "personNumber", reader),
                    units ?: throw Util.missingProperty("units", "units", reader),
                    frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse",
                            "frequencyOfUse", reader),
                    multiSourceDrug ?: throw Util.missingProperty("multiSourceDrug",
                            "multiSourceDrug", reader),
                    drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
                    includeMailPricing,
                    include90DaysRetailPricing,
                    includePreferredAlternativeDrugPricing,
                    includeAlternativeDrugPricing,
                    includeLowestPricing,
                    index,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrugPriceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as options; null pharmacyNpis and include
        // values go to the nullable adapters, and the writer's serializeNulls setting decides
        // whether those names appear in the output.
        writer.beginObject()
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.name("pharmacyNpis")
        nullableListOfStringAdapter.toJson(writer, value_.pharmacyNpis)
        writer.name("packagedDrug")
        booleanAdapter.toJson(writer, value_.packagedDrug)
        writer.name("metricSize")
        stringAdapter.toJson(writer, value_.metricSize)
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("units")
        stringAdapter.toJson(writer, value_.units)
        writer.name("frequencyOfUse")
        frequencyOfUseAdapter.toJson(writer, value_.frequencyOfUse)
        writer.name("multiSourceDrug")
        booleanAdapter.toJson(writer, value_.multiSourceDrug)
        writer.name("drugType")
        drugTypeAdapter.toJson(writer, value_.drugType)
        writer.name("includeMailPricing")
        nullableBooleanAdapter.toJson(writer, value_.includeMailPricing)
        writer.name("include90DaysRetailPricing")
        nullableBooleanAdapter.toJson(writer, value_.include90DaysRetailPricing)
        writer.name("includePreferredAlternativeDrugPricing")
        nullableBooleanAdapter.toJson(writer, value_.includePreferredAlternativeDrugPricing)
        writer.name("includeAlternativeDrugPricing")
        nullableBooleanAdapter.toJson(writer, value_.includeAlternativeDrugPricing)
        writer.name("includeLowestPricing")
        nullableBooleanAdapter.toJson(writer, value_.includeLowestPricing)
        writer.endObject()
    }
}
