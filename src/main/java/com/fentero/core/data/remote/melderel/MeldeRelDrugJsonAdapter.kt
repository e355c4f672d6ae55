/*
 * Converts between JSON objects and MeldeRelDrug values through Moshi, using field adapters
 * obtained once from the Moshi instance at construction. The options table turns each JSON key
 * into an index that fromJson dispatches on, so its order must match the when branches. fromJson
 * collects values into local nullable variables and rejects an explicit null for a required field
 * as soon as it is read. After the closing brace it rejects any required field that never
 * appeared. toJson writes the same twelve keys in the same order.
 */
package com.fentero.core.data.remote.melderel

import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class MeldeRelDrugJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeldeRelDrug>() {
    /**
     * Index order here is the contract with the when branches in fromJson: selectName returns 0
     * for "ndc" through 11 for "pharmacyName", and -1 for any other key. The JSON key
     * "packagedDrug" fills the isPackaged property, and inserting or reordering a name shifts
     * every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ndc",
            "fullName",
            "strength",
            "dosageForm",
            "packagedDrug", // isPackaged
            "metricSize",
            "drugCoverage",
            "priorAuthorizationRequired",
            "stepTherapyRequired",
            "pricingDetails",
            "lineOfBusiness",
            "pharmacyName",
        )

    /**
     * One String adapter serves all four required text fields; its fromJson can still return null,
     * so each read through it is null-checked.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "ndc")

    /**
     * Shared by isPackaged, priorAuthorizationRequired and stepTherapyRequired, and requested for
     * the primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isPackaged")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "metricSize")

    private val coverageStatusAdapter: JsonAdapter<DrugPriceCoverage.CoverageStatus> =
        moshi.adapter<DrugPriceCoverage.CoverageStatus>(
            DrugPriceCoverage.CoverageStatus::class.java,
            emptySet(),
            "drugCoverage",
        )

    /**
     * pricingDetails is optional: a null or absent value is kept as null rather than rejected.
     */
    private val nullablePricingDetailsAdapter: JsonAdapter<PricingDetails?> =
        moshi.adapter<PricingDetails?>(PricingDetails::class.java, emptySet(), "pricingDetails")

    private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
        moshi.adapter<LineOfBusiness>(LineOfBusiness::class.java, emptySet(), "lineOfBusiness")

    /**
     * A separate nullable String adapter is used for pharmacyName, which, like pricingDetails, may
     * be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "pharmacyName")

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(MeldeRelDrug)": 21 + 15 + 1.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
                .append("MeldeRelDrug")
                .append(')')
        }

    /**
     * Reads one JSON object whose keys may come in any order; for example,
     * {"packagedDrug":true,...} routes "packagedDrug" to index 4 and stores it in isPackaged. If a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MeldeRelDrug {
        reader.beginObject()
        // Every field starts as null, so after the loop null means the key was never seen; for
        // pricingDetails and pharmacyName, null is also a legal final value.
        var ndc: String? = null
        var fullName: String? = null
        var strength: String? = null
        var dosageForm: String? = null
        var isPackaged: Boolean? = null
        var metricSize: BigDecimal? = null
        var drugCoverage: DrugPriceCoverage.CoverageStatus? = null
        var priorAuthorizationRequired: Boolean? = null
        var stepTherapyRequired: Boolean? = null
        var pricingDetails: PricingDetails? = null
        var lineOfBusiness: LineOfBusiness? = null
        var pharmacyName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ndc = stringAdapter.fromJson(reader)
                    if (ndc == null) {
                        // A key that is present with a null value fails at once, and the error
                        // names the property, its JSON key and the reader's position.
                        throw unexpectedNull("ndc", "ndc", reader)
                    }
                }

                1 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw unexpectedNull("fullName", "fullName", reader)
                    }
                }

                2 -> {
                    strength = stringAdapter.fromJson(reader)
                    if (strength == null) {
                        throw unexpectedNull("strength", "strength", reader)
                    }
                }

                3 -> {
                    dosageForm = stringAdapter.fromJson(reader)
                    if (dosageForm == null) {
                        throw unexpectedNull("dosageForm", "dosageForm", reader)
                    }
                }

                4 -> {
                    isPackaged = booleanAdapter.fromJson(reader)
                    if (isPackaged == null) {
                        // The property name and the JSON key differ here, so the error reports
                        // isPackaged against packagedDrug.
                        throw unexpectedNull("isPackaged", "packagedDrug", reader)
                    }
                }

                5 -> {
                    metricSize = bigDecimalAdapter.fromJson(reader)
                    if (metricSize == null) {
                        throw unexpectedNull("metricSize", "metricSize", reader)
                    }
                }

                6 -> {
                    drugCoverage = coverageStatusAdapter.fromJson(reader)
                    if (drugCoverage == null) {
                        throw unexpectedNull("drugCoverage", "drugCoverage", reader)
                    }
                }

                7 -> {
                    priorAuthorizationRequired = booleanAdapter.fromJson(reader)
                    if (priorAuthorizationRequired == null) {
                        throw unexpectedNull(
                            "priorAuthorizationRequired",
                            "priorAuthorizationRequired",
                            reader,
                        )
                    }
                }

                8 -> {
                    stepTherapyRequired = booleanAdapter.fromJson(reader)
                    if (stepTherapyRequired == null) {
                        throw unexpectedNull(
                            "stepTherapyRequired",
                            "stepTherapyRequired",
                            reader,
                        )
                    }
                }

                9 -> {
                    // No null check: pricingDetails stays null whether its key is missing or its
                    // value is null.
                    pricingDetails = nullablePricingDetailsAdapter.fromJson(reader)
                }

                10 -> {
                    lineOfBusiness = lineOfBusinessAdapter.fromJson(reader)
                    if (lineOfBusiness == null) {
                        throw unexpectedNull("lineOfBusiness", "lineOfBusiness", reader)
                    }
                }

                11 -> {
                    pharmacyName = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would meet the
                    // unknown key's value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        // Required-field checks wait until the object is closed because keys may arrive in any
        // order; only then does a null local mean the key was absent.
        reader.endObject()
        if (ndc == null) {
            throw missingProperty("ndc", "ndc", reader)
        }
        if (fullName == null) {
            throw missingProperty("fullName", "fullName", reader)
        }
        if (strength == null) {
            throw missingProperty("strength", "strength", reader)
        }
        if (dosageForm == null) {
            throw missingProperty("dosageForm", "dosageForm", reader)
        }
        if (isPackaged == null) {
            throw missingProperty("isPackaged", "packagedDrug", reader)
        }
        // For example, an object with every other key but no "metricSize" passes the loop and
        // stops here with missingProperty.
        if (metricSize == null) {
            throw missingProperty("metricSize", "metricSize", reader)
        }
        if (drugCoverage == null) {
            throw missingProperty("drugCoverage", "drugCoverage", reader)
        }
        if (priorAuthorizationRequired == null) {
            throw missingProperty(
                "priorAuthorizationRequired",
                "priorAuthorizationRequired",
                reader,
            )
        }
        if (stepTherapyRequired == null) {
            throw missingProperty("stepTherapyRequired", "stepTherapyRequired", reader)
        }
        if (lineOfBusiness == null) {
            throw missingProperty("lineOfBusiness", "lineOfBusiness", reader)
        }
        // The arguments are positional, so this order must match the MeldeRelDrug constructor.
        return MeldeRelDrug(
            ndc,
            fullName,
            strength,
            dosageForm,
            isPackaged,
            metricSize,
            drugCoverage,
            priorAuthorizationRequired,
            stepTherapyRequired,
            pricingDetails,
            lineOfBusiness,
            pharmacyName,
        )
    }

    /**
     * Writes all twelve keys in options order and maps isPackaged back to "packagedDrug", so the
     * output reads back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MeldeRelDrug?,
    ) {
        // A null top-level value is refused rather than written as JSON null; the message points
        // callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ndc")
        stringAdapter.toJson(writer, value.ndc)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("strength")
        stringAdapter.toJson(writer, value.strength)
        writer.name("dosageForm")
        stringAdapter.toJson(writer, value.dosageForm)
        writer.name("packagedDrug")
        booleanAdapter.toJson(writer, value.isPackaged)
        writer.name("metricSize")
        bigDecimalAdapter.toJson(writer, value.metricSize)
        writer.name("drugCoverage")
        coverageStatusAdapter.toJson(writer, value.drugCoverage)
        writer.name("priorAuthorizationRequired")
        booleanAdapter.toJson(writer, value.priorAuthorizationRequired)
        writer.name("stepTherapyRequired")
        booleanAdapter.toJson(writer, value.stepTherapyRequired)
        writer.name("pricingDetails")
        // When pricingDetails is null, the nullable adapter writes a JSON null, and a writer with
        // serializeNulls off drops this key; pharmacyName below behaves the same.
        nullablePricingDetailsAdapter.toJson(writer, value.pricingDetails)
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value.lineOfBusiness)
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, value.pharmacyName)
        writer.endObject()
    }
}
