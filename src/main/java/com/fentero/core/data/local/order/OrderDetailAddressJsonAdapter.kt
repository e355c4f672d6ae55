/*
 * Reads and writes OrderDetailAddress as a JSON object with "standard" and "military" keys, and
 * hands each value to a nullable adapter taken from the given Moshi. fromJson records in a bit
 * mask which keys appeared. When a key is missing, it calls the defaults constructor through
 * reflection so that Kotlin default values apply, and it looks up that constructor once and caches
 * it. toJson writes both names every time.
 */
package com.fentero.core.data.local.order

import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OrderDetailAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailAddress>() {
  /**
   * Index 0 is "standard" and index 1 is "military", matching the branches in fromJson. selectName
   * returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("standard", "military")

  private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
    moshi.adapter(StandardAddress::class.java, emptySet(), "standard")

  private val nullableMilitaryAddressAdapter: JsonAdapter<MilitaryAddress?> =
    moshi.adapter(MilitaryAddress::class.java, emptySet(), "military")

  /**
   * Volatile makes a constructor cached by one thread visible to others. If two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<OrderDetailAddress>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter")
    append('(')
    append("OrderDetailAddress")
    append(')')
  }

  override fun fromJson(reader: JsonReader): OrderDetailAddress {
    var standard: StandardAddress? = null
    var military: MilitaryAddress? = null
    // The mask starts with every bit set. A bit still set when the constructor runs tells it to
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          standard = nullableStandardAddressAdapter.fromJson(reader)
          // For example, -1 and 0xfffffffe clears only bit 0, which marks standard as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          military = nullableMilitaryAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both keys were present, even if their values
    // were null. If only "standard" appears, the mask stays 0xfffffffd and the reflective path
    // runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderDetailAddress(
        standard,
        military
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: OrderDetailAddress::class.java.getDeclaredConstructor(
        StandardAddress::class.java, MilitaryAddress::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
        standard,
        military,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderDetailAddress?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("standard")
    nullableStandardAddressAdapter.toJson(writer, value_.standard)
    writer.name("military")
    nullableMilitaryAddressAdapter.toJson(writer, value_.military)
    writer.endObject()
  }
}
