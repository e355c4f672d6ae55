/*
 * Reads and writes a Member as a JSON object with six named keys. fromJson walks the object once,
 * matching each key against the options table and decoding its value with the adapter for that
 * field's type. It builds the Member only after endObject, so every key must appear with a
 * non-null value. toJson writes the same six keys, in the same order, through the same adapters.
 * The adapters are obtained from the Moshi instance once, in the constructor, and reused on every
 * call.
 */
package com.fentero.core.data.local.profile

import com.fentero.core.data.local.prescription.PersonName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.time.LocalDate

/**
 * A Moshi [JsonAdapter] for [Member].
 */
internal class MemberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Member>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the numbered
     * branches in fromJson: for example, "birthDate" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "legalName",
        "preferredName",
        "personNumber",
        "birthDate",
        "newRxEligible",
        "priceAMedicationEligible",
    )

    /**
     * One PersonName adapter serves both legalName and preferredName.
     */
    private val personNameAdapter = moshi.adapter<PersonName>(PersonName::class.java, emptySet(), "legalName")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "personNumber")
    private val nullableLocalDateAdapter = moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "birthDate")
    /**
     * One boolean adapter serves both eligibility flags.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaPrimitiveType!!, emptySet(), "newRxEligible")

    /**
     * Returns the fixed text "GeneratedJsonAdapter(Member)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Member").append(')')
    }

    override fun fromJson(reader: JsonReader): Member {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var legalName: PersonName? = null
        var preferredName: PersonName? = null
        var personNumber: String? = null
        var birthDate: LocalDate? = null
        var newRxEligible: Boolean? = null
        var priceAMedicationEligible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with a JSON null throws at once; a key repeated in the object
                // simply overwrites the earlier value.
                0 -> legalName = personNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "legalName",
                    "legalName",
                    reader,
                )

                1 -> preferredName = personNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preferredName",
                    "preferredName",
                    reader,
                )

                2 -> personNumber = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "personNumber",
                    "personNumber",
                    reader,
                )

                3 -> birthDate = nullableLocalDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "birthDate",
                    "birthDate",
                    reader,
                )

                4 -> newRxEligible = nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newRxEligible",
                    "newRxEligible",
                    reader,
                )

                5 -> priceAMedicationEligible = nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "priceAMedicationEligible",
                    "priceAMedicationEligible",
                    reader,
                )
            }
        }
        reader.endObject()
        // Any key that never appeared throws here, naming that property, so a JSON object lacking
        // only "birthDate" fails on birthDate.
        return Member(
            legalName = legalName ?: throw Util.missingProperty("legalName", "legalName", reader),
            preferredName = preferredName ?: throw Util.missingProperty("preferredName", "preferredName", reader),
            personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
            birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
            newRxEligible = newRxEligible ?: throw Util.missingProperty("newRxEligible", "newRxEligible", reader),
            priceAMedicationEligible = priceAMedicationEligible ?: throw Util.missingProperty(
                "priceAMedicationEligible",
                "priceAMedicationEligible",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Member?) {
        if (value == null) {
            // A null Member throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, which matches the order of the options list.
        writer.beginObject()
        writer.name("legalName")
        personNameAdapter.toJson(writer, value.legalName)
        writer.name("preferredName")
        personNameAdapter.toJson(writer, value.preferredName)
        writer.name("personNumber")
        nullableStringAdapter.toJson(writer, value.personNumber)
        writer.name("birthDate")
        nullableLocalDateAdapter.toJson(writer, value.birthDate)
        writer.name("newRxEligible")
        nullableBooleanAdapter.toJson(writer, value.newRxEligible)
        writer.name("priceAMedicationEligible")
        nullableBooleanAdapter.toJson(writer, value.priceAMedicationEligible)
        writer.endObject()
    }
}
