/*
 * Converts a member's JSON object to a MemberResponse and back, and all five properties must be
 * present and non-null. fromJson walks the object's keys in any order and matches each one against
 * options by index. It hands each value to one of four type adapters that are fetched from Moshi
 * when the adapter is built, and it skips unknown keys. A null value fails at its own key, while
 * an absent key fails only after the object closes. toJson writes the same five names in the
 * options order.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

/**
 * JSON adapter for MemberResponse.
 */
class MemberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MemberResponse>() {
    /**
     * The JSON names of this type's properties, in the order they are matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "personNumber",
        "name",
        "birthDate",
        "newRxEligible",
        "priceAMedicationEligible",
    )

    /**
     * Adapter used to read and write String values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "personNumber",
    )

    /**
     * Reads and writes the nested "name" object. The "name" label passed to Moshi only identifies
     * the field if the lookup fails.
     */
    private val personNameResponseAdapter: JsonAdapter<PersonNameResponse> = moshi.adapter(
        PersonNameResponse::class.java,
        emptySet(),
        "name",
    )

    /**
     * The lookup runs when this adapter is built, so the supplied Moshi must already handle
     * LocalDate or construction itself fails.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "birthDate",
    )

    /**
     * Both boolean properties share this adapter. The "newRxEligible" label matters only to a
     * failed lookup, not to reading the fifth field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "newRxEligible",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"MemberResponse"})"

    /**
     * Each local stays null until its key is read, and that is how a missing property is detected
     * after the loop. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MemberResponse {
        reader.beginObject()
        var personNumber: String? = null
        var name: PersonNameResponse? = null
        var birthDate: LocalDate? = null
        var newRxEligible: Boolean? = null
        var zalnoTroEligible: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name must be skipped together with its value so that the reader
                    // is positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    personNumber = stringAdapter.fromJson(reader)
                    // The delegate yields null for a JSON null, which is rejected here with the
                    // property name and the reader's path. For example, "personNumber": null fails
                    // before any later key is read.
                    if (personNumber == null) {
                        throw Util.unexpectedNull(
                            "personNumber",
                            "personNumber",
                            reader,
                        )
                    }
                }

                1 -> {
                    name = personNameResponseAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                }

                2 -> {
                    birthDate = localDateAdapter.fromJson(reader)
                    if (birthDate == null) {
                        throw Util.unexpectedNull(
                            "birthDate",
                            "birthDate",
                            reader,
                        )
                    }
                }

                3 -> {
                    newRxEligible = booleanAdapter.fromJson(reader)
                    if (newRxEligible == null) {
                        throw Util.unexpectedNull(
                            "newRxEligible",
                            "newRxEligible",
                            reader,
                        )
                    }
                }

                4 -> {
                    // Kept in a local named zalnoTroEligible but matched and reported as
                    // "priceAMedicationEligible", the JSON name at index 4.
                    zalnoTroEligible = booleanAdapter.fromJson(reader)
                    if (zalnoTroEligible == null) {
                        throw Util.unexpectedNull(
                            "priceAMedicationEligible",
                            "priceAMedicationEligible",
                            reader,
                        )
                    }
                }
            }
        }
        // The object is closed before the presence checks. So an object lacking, say, birthDate is
        // fully consumed and then fails with an error naming birthDate.
        reader.endObject()
        return MemberResponse(
            personNumber = personNumber ?: throw Util.missingProperty(
                "personNumber",
                "personNumber",
                reader,
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            birthDate = birthDate ?: throw Util.missingProperty(
                "birthDate",
                "birthDate",
                reader,
            ),
            newRxEligible = newRxEligible ?: throw Util.missingProperty(
                "newRxEligible",
                "newRxEligible",
                reader,
            ),
            priceAMedicationEligible = zalnoTroEligible ?: throw Util.missingProperty(
                "priceAMedicationEligible",
                "priceAMedicationEligible",
                reader,
            ),
        )
    }

    /**
     * Null is refused instead of being written. Callers that need a nullable MemberResponse must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MemberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("name")
        personNameResponseAdapter.toJson(writer, value_.name)
        writer.name("birthDate")
        localDateAdapter.toJson(writer, value_.birthDate)
        writer.name("newRxEligible")
        booleanAdapter.toJson(writer, value_.newRxEligible)
        writer.name("priceAMedicationEligible")
        booleanAdapter.toJson(writer, value_.priceAMedicationEligible)
        writer.endObject()
    }
}
