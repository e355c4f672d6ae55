package com.fentero.patient.data.local.reminders

import com.squareup.moshi.JsonAdapter

import m1.h.a.a0 as JsonWriter
import m1.h.a.k0 as Moshi
import m1.h.a.u as JsonReader
import m1.h.a.u.a as Options
import m1.h.a.w0.d as Util

class TemplateMedicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateMedication>() {

  /**
   * The option indices 0 to 3 are the cases matched in fromJson, so keep the two in the same
   * order.
   */
  private val options: Options = Options.a("id", "name", "strength", "ndc")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.d(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.d(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(TemplateMedication)"

  override fun fromJson(reader: JsonReader): TemplateMedication {
    var id: Int? = null
    var name: String? = null
    var strength: String? = null
    var ndc: String? = null
    reader.o()
    while (reader.F()) {
      when (reader.p0(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null for a required string fails here, before the missing-field check
        // further down.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.n("name", "name",
            reader)
        2 -> strength = stringAdapter.fromJson(reader) ?: throw Util.n("strength",
            "strength", reader)
        3 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.n("ndc", "ndc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.r0()
          reader.s0()
        }
      }
    }
    reader.s()
    // A key absent from the object leaves its variable null, which fails here. Only id may stay
    // null.
    return TemplateMedication(
        id = id,
        name = name ?: throw Util.g("name", "name", reader),
        strength = strength ?: throw Util.g("strength", "strength", reader),
        ndc = ndc ?: throw Util.g("ndc", "ndc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateMedication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.o()
    writer.J("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.J("name")
    stringAdapter.toJson(writer, value_.name)
    writer.J("strength")
    stringAdapter.toJson(writer, value_.strength)
    writer.J("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.y()
  }
}
