/*
 * Reads and writes a drug-permission answer as a JSON object with the keys allowedDrug, quantity,
 * stopCode, generic and brand, handing each value to a Moshi adapter fetched once at construction.
 * fromJson collects values into locals and records in a bit mask which defaulted parameters were
 * present. It then calls the primary constructor, or the cached Kotlin defaults constructor
 * through reflection so that absent fields take their declared defaults. toJson always writes all
 * five names in one fixed order.
 */
package com.fentero.core.data.remote.melderel

import com.fentero.core.data.remote.prescription.StopCodeTypeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class MeldeRelDrugResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MeldeRelDrugResponse>() {
  /**
   * The position in this list is the index that selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowedDrug", 
      "quantity", "stopCode", "generic", "brand")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isDrugAllowed")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "quantity")

  private val nullableStopCodeTypeResponseAdapter: JsonAdapter<StopCodeTypeResponse?> =
      moshi.adapter<StopCodeTypeResponse?>(StopCodeTypeResponse::class.java, emptySet(), "stopCode")

  private val nullableMeldeRelDrugAdapter: JsonAdapter<MeldeRelDrug?> =
      moshi.adapter<MeldeRelDrug?>(MeldeRelDrug::class.java, emptySet(), "generic")

  @Volatile
  private var constructorRef: Constructor<MeldeRelDrugResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MeldeRelDrugResponse").append(')') }

  override fun fromJson(reader: JsonReader): MeldeRelDrugResponse {
    var isDrugAllowed: Boolean? = null
    var quantity: BigDecimal? = null
    var stopCode: StopCodeTypeResponse? = null
    var generic: MeldeRelDrug? = null
    var brand: MeldeRelDrug? = null
    // All bits start set. Reading quantity, generic or brand clears bit 1, 3 or 4, its parameter
    // position, to mark it as supplied; stopCode clears no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            isDrugAllowed = booleanAdapter.fromJson(reader)
            // An explicit JSON null for allowedDrug fails here, while a missing key fails later
            // through missingProperty.
            if (isDrugAllowed == null) {
                throw Util.unexpectedNull("isDrugAllowed", "allowedDrug", reader)
            }
        }
        1 -> {
            quantity = nullableBigDecimalAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> stopCode = nullableStopCodeTypeResponseAdapter.fromJson(reader)
        3 -> {
            generic = nullableMeldeRelDrugAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            brand = nullableMeldeRelDrugAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe5 is -1 with bits 1, 3 and 4 cleared. For example, an object with only allowedDrug
    // and quantity leaves 0xfffffffd, so the reflective branch runs and generic and brand get
    // their defaults.
    if (mask0 == 0xffffffe5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MeldeRelDrugResponse(
          isDrugAllowed = isDrugAllowed ?: throw Util.missingProperty("isDrugAllowed",
              "allowedDrug", reader),
          quantity = quantity,
          stopCode = stopCode,
          generic = generic,
          brand = brand
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MeldeRelDrugResponse> =
          this.constructorRef ?: MeldeRelDrugResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          BigDecimal::class.java, StopCodeTypeResponse::class.java, MeldeRelDrug::class.java,
          MeldeRelDrug::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
              this.constructorRef = it }
      // The mask and a null marker are the last two arguments; each set bit makes the constructor
      // ignore the passed value and use that parameter's default.
      return localConstructor.newInstance(
          isDrugAllowed ?: throw Util.missingProperty("isDrugAllowed", "allowedDrug", reader),
          /* quantity = */
          quantity,
          /* stopCode = */
          stopCode,
          /* generic = */
          generic,
          /* brand = */
          brand,
          /* mask0 = */
          mask0,
          /* constructorMarker = */
          null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null, and nullable fields go through their
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: MeldeRelDrugResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowedDrug")
    booleanAdapter.toJson(writer, value_.isDrugAllowed)
    writer.name("quantity")
    nullableBigDecimalAdapter.toJson(writer, value_.quantity)
    writer.name("stopCode")
    nullableStopCodeTypeResponseAdapter.toJson(writer, value_.stopCode)
    writer.name("generic")
    nullableMeldeRelDrugAdapter.toJson(writer, value_.generic)
    writer.name("brand")
    nullableMeldeRelDrugAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }
}
