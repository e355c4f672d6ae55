/*
 * Reads and writes AddressList as a JSON object with the keys defaultShippingAddressType and
 * addresses, handing each value to an adapter that Moshi supplies for its type. fromJson gathers
 * the fields into locals and tracks in a bit mask whether addresses was present. It then picks
 * between the plain constructor and a reflective one that fills in the declared default. toJson
 * writes both keys in a fixed order.
 */
package com.fentero.patient.data.local.refill

import com.fentero.patient.data.local.order.Address
import com.fentero.patient.data.local.order.Address.AddressType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultShippingAddressType",
      "addresses")

  private val nullableAddressTypeAdapter: JsonAdapter<AddressType?> =
      moshi.adapter(AddressType::class.java, emptySet(), "defaultShippingAddressType")

  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddressList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AddressList)"

  override fun fromJson(reader: JsonReader): AddressList {
    var defaultShippingAddressType: AddressType? = null
    var addresses: List<Address>? = null
    // All bits start set; bit 1 (value 2) stands for addresses and is cleared once that key is
    // seen, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This field gets no mask bit because it has no default; if the key is absent it stays
        // null.
        0 -> defaultShippingAddressType = nullableAddressTypeAdapter.fromJson(reader)
        1 -> {
          addresses = nullableListOfAddressAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"addresses":[]} clears bit 1, so mask0 equals 2.inv() and the primary
    // constructor runs, while {} leaves mask0 at -1 and takes the path below.
    if (mask0 == 2.inv()) {
      // Every defaulted value was read, so the primary constructor can be used.
      return AddressList(defaultShippingAddressType, addresses)
    }
    // The Kotlin default-argument constructor is looked up once and cached; the mask tells it to
    // substitute emptyList() for addresses, so a missing key yields an empty list while an
    // explicit null yields null.
    val localConstructor = constructorRef
        ?: AddressList::class.java.getDeclaredConstructor(Address.AddressType::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
    return localConstructor.newInstance(defaultShippingAddressType, addresses, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AddressList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultShippingAddressType")
    nullableAddressTypeAdapter.toJson(writer, value_.defaultShippingAddressType)
    writer.name("addresses")
    nullableListOfAddressAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }
}
