/*
 * Converts PrescriptionDrug to and from a JSON object with eight keys using Moshi. Reading matches
 * each key against the options table, hands each value to an adapter for its type, and skips
 * unknown keys. Required strings must be present and non-null, or reading throws. A bitmask
 * records which of the two boolean keys appeared; when both did, the primary constructor is called
 * directly, and otherwise a reflective constructor that takes the mask is looked up once, cached
 * and reused. Writing emits all eight properties in the same fixed order.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PrescriptionDrug].
 */
public class PrescriptionDrugJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriptionDrug>() {

    /**
     * selectName returns a key's position in this list, or -1 for an unknown key, so this order
     * must match the branch numbers 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "ndc",
        "strength",
        "form",
        "quantity",
        "daysSupply",
        "isSpecialtyMedication",
        "controlledSubstance",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "form")
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isSpecialtyMedication")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "controlledSubstance")

    /**
     * The constructor is cached after the first lookup, and volatile makes the cached reference
     * visible to other threads; two threads may still both do the lookup, which only repeats the
     * same result.
     */
    @Volatile
    private var constructorRef: Constructor<PrescriptionDrug>? = null

    override fun fromJson(reader: JsonReader): PrescriptionDrug {
        // A primitive needs an initial value; when the key is absent, bit 0x40 stays set in the
        // mask, so this false is only passed along with that set bit and never chosen from the
        // JSON.
        var isSpecialtyMedication: Boolean = false
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        var name: String? = null
        var ndc: String? = null
        var strength: String? = null
        var form: String? = null
        var quantity: String? = null
        var daysSupply: String? = null
        var controlledSubstance: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The non-null string adapter may read a JSON null; that is turned into an error
                // here, while form (branch 3) accepts null.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                1 -> ndc = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ndc", "ndc", reader)
                2 -> strength = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("strength", "strength", reader)
                3 -> form = nullableStringAdapter.fromJson(reader)
                4 -> quantity = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("quantity", "quantity", reader)
                5 -> daysSupply = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("daysSupply", "daysSupply", reader)
                6 -> {
                    isSpecialtyMedication = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isSpecialtyMedication", "isSpecialtyMedication", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    controlledSubstance = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 0x80, so the object gets null rather
                    // than whatever the constructor would use for an absent key.
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present: call the primary constructor directly.
        if (mask0 == -193) {
            // Starting from -1 (all bits set), clearing 0x40 and 0x80 gives -193, which happens
            // only when both boolean keys were present.
            return PrescriptionDrug(
                name = name ?: throw missingProperty("name", "name", reader),
                ndc = ndc ?: throw missingProperty("ndc", "ndc", reader),
                strength = strength ?: throw missingProperty("strength", "strength", reader),
                form = form,
                quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
                daysSupply = daysSupply ?: throw missingProperty("daysSupply", "daysSupply", reader),
                isSpecialtyMedication = isSpecialtyMedication,
                controlledSubstance = controlledSubstance,
            )
        }

        // Otherwise use the synthetic defaults constructor so Kotlin fills in missing defaults.
        val localConstructor: Constructor<PrescriptionDrug> = this.constructorRef
            ?: PrescriptionDrug::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the constructor which boolean arguments were absent, and the final null
        // fills the marker parameter; required strings still throw missingProperty if their keys
        // never appeared.
        return localConstructor.newInstance(
            name ?: throw missingProperty("name", "name", reader),
            ndc ?: throw missingProperty("ndc", "ndc", reader),
            strength ?: throw missingProperty("strength", "strength", reader),
            form,
            quantity ?: throw missingProperty("quantity", "quantity", reader),
            daysSupply ?: throw missingProperty("daysSupply", "daysSupply", reader),
            isSpecialtyMedication,
            controlledSubstance,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PrescriptionDrug?) {
        if (value == null) {
            // A null top-level value is rejected; nested nullable properties instead go through
            // the nullable adapters below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ndc")
        stringAdapter.toJson(writer, value.ndc)
        writer.name("strength")
        stringAdapter.toJson(writer, value.strength)
        writer.name("form")
        nullableStringAdapter.toJson(writer, value.form)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("daysSupply")
        stringAdapter.toJson(writer, value.daysSupply)
        writer.name("isSpecialtyMedication")
        booleanAdapter.toJson(writer, value.isSpecialtyMedication)
        writer.name("controlledSubstance")
        nullableBooleanAdapter.toJson(writer, value.controlledSubstance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrescriptionDrug)"
}
