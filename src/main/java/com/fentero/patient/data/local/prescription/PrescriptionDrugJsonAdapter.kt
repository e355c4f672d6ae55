/*
 * Converts PrescriptionDrug to and from JSON objects with Moshi, using field adapters fetched once
 * from the Moshi instance at construction. fromJson collects keys into local nullable variables
 * and tracks which defaulted fields appeared in a bit mask. If both appeared, it calls the primary
 * constructor. Otherwise it calls, by reflection, a constructor that fills in the defaults. toJson
 * always writes all eight keys in a fixed order; form and controlledSubstance may be written as
 * null.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PrescriptionDrugJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrescriptionDrug>() {
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrescriptionDrug").append(')') }

  /**
   * selectName returns positions in this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "ndc", "strength", "form", "quantity", "daysSupply", "specialty", "controlledSubstance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "form")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isSpecialtyMedication")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "controlledSubstance")

  /**
   * Cached reflective constructor, looked up on first need. Volatile makes a value stored by one
   * thread visible to others, and concurrent first calls only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrescriptionDrug>? = null

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): PrescriptionDrug {
    var name: String? = null
    var ndc: String? = null
    var strength: String? = null
    var form: String? = null
    var quantity: String? = null
    var daysSupply: String? = null
    // Starts as false, but it counts as supplied only once bit 6 of mask0 is cleared.
    var isSpecialtyMedication: Boolean? = false
    var controlledSubstance: Boolean? = null
    // Each bit left set marks a parameter that falls back to its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws unexpectedNull at once. An absent key
        // fails only after the object is closed, with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
        2 -> strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        // form accepts an explicit null, and a missing key also leaves it null.
        3 -> form = nullableStringAdapter.fromJson(reader)
        4 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        5 -> daysSupply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply",
            "daysSupply", reader)
        6 -> {
          isSpecialtyMedication = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSpecialtyMedication", "specialty", reader)
          // Clearing bit 6 records that specialty was present, so its default is not applied.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // An explicit null still clears bit 7, so the null is kept as given instead of being
          // defaulted.
          controlledSubstance = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -193 is -1 with bits 6 and 7 cleared (-1 - 64 - 128), which means both specialty and
    // controlledSubstance appeared. For example, JSON without specialty leaves mask0 at -129 and
    // takes the reflective branch.
    if (mask0 == -193) {
      return PrescriptionDrug(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
          strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
          form = form,
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
          isSpecialtyMedication = isSpecialtyMedication as Boolean,
          controlledSubstance = controlledSubstance
      )
    } else {
      // Defaulted parameters go through the synthetic constructor that applies the defaults.
      val localConstructor: Constructor<PrescriptionDrug> = this.constructorRef
          ?: PrescriptionDrug::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required strings are still checked here, and each throws missingProperty if its key never
      // appeared. mask0 tells the constructor which trailing parameters get their defaults, and
      // the final null fills the marker slot.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
          strength ?: throw Util.missingProperty("strength", "strength", reader),
          form,
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
          isSpecialtyMedication,
          controlledSubstance,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PrescriptionDrug?) {
    if (value == null) {
      // Throws before anything is written, so the writer is left unchanged.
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
    // Written under the key specialty, so fromJson's options read it back into
    // isSpecialtyMedication.
    writer.name("specialty")
    booleanAdapter.toJson(writer, value.isSpecialtyMedication)
    writer.name("controlledSubstance")
    nullableBooleanAdapter.toJson(writer, value.controlledSubstance)
    writer.endObject()
  }
}
