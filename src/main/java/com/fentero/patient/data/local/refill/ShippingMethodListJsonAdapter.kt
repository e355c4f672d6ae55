/*
 * Reads and writes ShippingMethodList as a JSON object with two keys, and passes each value to an
 * adapter taken from the given Moshi instance; unknown keys are skipped. Only shippingMethods has
 * a default value, so fromJson records in a bit mask whether that key appeared. When the key is
 * absent, the object is built through the Kotlin default-argument constructor, which takes the
 * mask and a marker, so the emptyList default applies.
 */
package com.fentero.patient.data.local.refill

import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util


class ShippingMethodListJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethodList>() {
  /**
   * Cached reflective constructor, marked volatile so other threads see a lookup once it is
   * stored; if two threads race, the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingMethodList>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("defaultShippingMethodType", "shippingMethods")

  /**
   * Taken from moshi, so any ShippingType converter registered there applies to this field.
   */
  private val nullableShippingTypeAdapter: JsonAdapter<ShippingType?> =
    moshi.adapter<ShippingType?>(ShippingType::class.java, emptySet(), "defaultShippingMethodType")

  private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
    moshi.adapter<List<ShippingMethod>?>(Types.newParameterizedType(List::class.java, ShippingMethod::class.java), emptySet(),
        "shippingMethods")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingMethodList)"

  override fun fromJson(reader: JsonReader): ShippingMethodList {
    reader.beginObject()
    var defaultShippingMethodType: ShippingType? = null
    var shippingMethods: List<ShippingMethod>? = null
    // Starts with all bits set; clearing bit 1 records that shippingMethods, the second parameter,
    // was present.
    var mask0 = -1
        while(reader.hasNext()) {
      when (reader.selectName(options)) {
                  -1 -> { 
            reader.skipName()
            reader.skipValue()
                  }
          // A null or missing value leaves the type null, since this parameter has no default.
          0 -> defaultShippingMethodType = nullableShippingTypeAdapter.fromJson(reader)
            1 -> {
            shippingMethods = nullableListOfShippingMethodAdapter.fromJson(reader)
            // 0xfffffffd is -1 with bit 1 cleared, so -1 and 0xfffffffd gives -3.
            mask0 = mask0 and 0xfffffffd.toInt()
            }
            }
    }
    reader.endObject()
    // If the key was seen, the primary constructor is called directly, even when the JSON list was
    // null. If it was missing, the mask tells the constructor to substitute emptyList while
    // keeping the parsed type.
    return if (mask0 == 0xfffffffd.toInt()) ShippingMethodList(defaultShippingMethodType, shippingMethods) else {
      val localConstructor: Constructor<ShippingMethodList> =
          this.constructorRef ?: ShippingMethodList::class.java.getDeclaredConstructor(ShippingType::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(defaultShippingMethodType, shippingMethods, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShippingMethodList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultShippingMethodType")
    nullableShippingTypeAdapter.toJson(writer, value_.defaultShippingMethodType)
    writer.name("shippingMethods")
    nullableListOfShippingMethodAdapter.toJson(writer, value_.shippingMethods)
    writer.endObject()
  }
}
