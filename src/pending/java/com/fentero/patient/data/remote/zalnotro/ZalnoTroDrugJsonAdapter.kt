package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter

import m1.e.a.d.a
import m1.h.a.a0
import m1.h.a.k0
import m1.h.a.u
import m1.h.a.w0.d

import q1.u.r
import java.lang.reflect.Constructor

/**
 * Reads and writes ZalnoTroDrug. Four properties have constructor defaults (name, brandName,
 * strengths, units), and they are tracked in a bit mask so that absent keys keep their defaults.
 */
class ZalnoTroDrugJsonAdapter(
    moshi: k0
) : JsonAdapter<ZalnoTroDrug>() {
    /**
     * The branch numbers in fromJson follow this order. For a defaulted property, the bit it
     * clears matches its position (name 2, brandName 13, strengths 14, units 15), so reordering
     * this list means renumbering both the branches and the bits.
     */
    private val options: u.a = u.a.a("ndc", "fullName", "name", "strength", "dosageForm", "packagedDrug",
        "metricSize", "frequencyOfUse", "multiSourceDrug", "genericName", "genericNdc", "drugType",
        "drugSourceType", "brandName", "strengths", "units")

    private val stringAdapter: JsonAdapter<String> = moshi.d(String::class.java, r.f, "ndc")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.d(String::class.java, r.f, "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.d(Boolean::class.java, r.f, "isPackaged")

    private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> =
        moshi.d(ZalnoTroDrug.FrequencyOfUse::class.java, r.f, "frequencyOfUse")

    private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> =
        moshi.d(DrugPriceRequest.DrugType::class.java, r.f, "drugType")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.d(a.q3(List::class.java, String::class.java), r.f, "strengths")

    /**
     * Cached after the first reflective lookup. If two threads race, the lookup only runs twice,
     * and each run finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ZalnoTroDrug>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ZalnoTroDrug)"

    override fun fromJson(reader: u): ZalnoTroDrug? {
        // Starts with every bit set. Each defaulted property that is read clears its bit, and any
        // bit still set at the end selects that parameter's default.
        var i = -1
        reader.o()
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
        // A repeated key overwrites the earlier value, and a mask bit that is already cleared
        // stays cleared.
        while (reader.F()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
                0 -> {
                    // A JSON null for a required property throws here at once. An absent key only
                    // throws after the loop, when the constructor arguments are built.
                    ndc = stringAdapter.fromJson(reader)
                    if (ndc == null) {
                        throw d.n("ndc", "ndc", reader)
                    }
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw d.n("fullName", "fullName", reader)
                    }
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null then replaces the
                    // default instead of falling back to it.
                    i = i and 0x4.inv()
                }
                3 -> {
                    strength = stringAdapter.fromJson(reader)
                    if (strength == null) {
                        throw d.n("strength", "strength", reader)
                    }
                }
                4 -> {
                    dosageForm = stringAdapter.fromJson(reader)
                    if (dosageForm == null) {
                        throw d.n("dosageForm", "dosageForm", reader)
                    }
                }
                // The JSON key is packagedDrug but the property is isPackaged (and likewise
                // multiSourceDrug and isMultiSource), so errors report both names.
                5 -> {
                    isPackaged = booleanAdapter.fromJson(reader)
                    if (isPackaged == null) {
                        throw d.n("isPackaged", "packagedDrug", reader)
                    }
                }
                6 -> {
                    metricSize = stringAdapter.fromJson(reader)
                    if (metricSize == null) {
                        throw d.n("metricSize", "metricSize", reader)
                    }
                }
                7 -> {
                    frequencyOfUse = frequencyOfUseAdapter.fromJson(reader)
                    if (frequencyOfUse == null) {
                        throw d.n("frequencyOfUse", "frequencyOfUse", reader)
                    }
                }
                8 -> {
                    isMultiSource = booleanAdapter.fromJson(reader)
                    if (isMultiSource == null) {
                        throw d.n("isMultiSource", "multiSourceDrug", reader)
                    }
                }
                // genericName and genericNdc have no mask bit, so an absent key leaves them null
                // rather than giving them a default.
                9 -> genericName = nullableStringAdapter.fromJson(reader)
                10 -> genericNdc = nullableStringAdapter.fromJson(reader)
                11 -> {
                    drugType = drugTypeAdapter.fromJson(reader)
                    if (drugType == null) {
                        throw d.n("drugType", "drugType", reader)
                    }
                }
                12 -> {
                    drugSourceType = stringAdapter.fromJson(reader)
                    if (drugSourceType == null) {
                        throw d.n("drugSourceType", "drugSourceType", reader)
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
                        throw d.n("units", "units", reader)
                    }
                    // Unlike the other defaulted properties, units rejects null, so its bit clears
                    // only after a non-null value has been read.
                    i = i and 0x8000.inv()
                }
                else -> Unit
            }
        }
        reader.s()
        // All properties with default values were present, so the primary constructor can be used directly
        return when (i == -57349) {
            // -57349 is -1 & ~0xE004, meaning bits 0x4, 0x2000, 0x4000 and 0x8000 are all cleared
            // and all four defaulted keys were seen. This is also why units is non-null in this
            // branch.
            true -> ZalnoTroDrug(
                ndc ?: throw d.g("ndc", "ndc", reader),
                fullName ?: throw d.g("fullName", "fullName", reader),
                name,
                strength ?: throw d.g("strength", "strength", reader),
                dosageForm ?: throw d.g("dosageForm", "dosageForm", reader),
                isPackaged ?: throw d.g("isPackaged", "packagedDrug", reader),
                metricSize ?: throw d.g("metricSize", "metricSize", reader),
                frequencyOfUse ?: throw d.g("frequencyOfUse", "frequencyOfUse", reader),
                isMultiSource ?: throw d.g("isMultiSource", "multiSourceDrug", reader),
                genericName,
                genericNdc,
                drugType ?: throw d.g("drugType", "drugType", reader),
                drugSourceType ?: throw d.g("drugSourceType", "drugSourceType", reader),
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
                        Int::class.javaPrimitiveType, d.c).apply { constructorRef = this }
                // Arguments must follow the getDeclaredConstructor list, ending with the mask and
                // null. For example, if only brandName is missing, i is -1 & ~0xC004 = -49157; bit
                // 13 stays set, so brandName takes its default and the null passed for it is
                // ignored.
                localConstructor.newInstance(
                    ndc ?: throw d.g("ndc", "ndc", reader),
                    fullName ?: throw d.g("fullName", "fullName", reader),
                    name,
                    strength ?: throw d.g("strength", "strength", reader),
                    dosageForm ?: throw d.g("dosageForm", "dosageForm", reader),
                    isPackaged ?: throw d.g("isPackaged", "packagedDrug", reader),
                    metricSize ?: throw d.g("metricSize", "metricSize", reader),
                    frequencyOfUse ?: throw d.g("frequencyOfUse", "frequencyOfUse", reader),
                    isMultiSource ?: throw d.g("isMultiSource", "multiSourceDrug", reader),
                    genericName,
                    genericNdc,
                    drugType ?: throw d.g("drugType", "drugType", reader),
                    drugSourceType ?: throw d.g("drugSourceType", "drugSourceType", reader),
                    brandName,
                    strengths,
                    units,
                    i,
                    null
                )
            }
        }
    }

    override fun toJson(writer: a0, value_: ZalnoTroDrug?) {
        // A null value throws here instead of being written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.o()
        // These keys must match the names in options so that the output reads back. isPackaged and
        // isMultiSource are written as packagedDrug and multiSourceDrug.
        writer.J("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.J("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.J("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.J("strength")
        stringAdapter.toJson(writer, value_.strength)
        writer.J("dosageForm")
        stringAdapter.toJson(writer, value_.dosageForm)
        writer.J("packagedDrug")
        booleanAdapter.toJson(writer, value_.isPackaged)
        writer.J("metricSize")
        stringAdapter.toJson(writer, value_.metricSize)
        writer.J("frequencyOfUse")
        frequencyOfUseAdapter.toJson(writer, value_.frequencyOfUse)
        writer.J("multiSourceDrug")
        booleanAdapter.toJson(writer, value_.isMultiSource)
        writer.J("genericName")
        nullableStringAdapter.toJson(writer, value_.genericName)
        writer.J("genericNdc")
        nullableStringAdapter.toJson(writer, value_.genericNdc)
        writer.J("drugType")
        drugTypeAdapter.toJson(writer, value_.drugType)
        writer.J("drugSourceType")
        stringAdapter.toJson(writer, value_.drugSourceType)
        writer.J("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.J("strengths")
        nullableListOfStringAdapter.toJson(writer, value_.strengths)
        writer.J("units")
        stringAdapter.toJson(writer, value_.units)
        writer.y()
    }
}
