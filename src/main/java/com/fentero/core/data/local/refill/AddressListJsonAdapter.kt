/*
 * Converts AddressList to and from a JSON object with the keys "defaultShippingAddressType" and
 * "addresses", passing each value to a Moshi adapter for its type. Reading tracks in a bit mask
 * whether the "addresses" key appeared, so that an absent key gets the constructor's empty-list
 * default while an explicit JSON null stays null. An absent or null address type is read as null.
 * Writing always emits both keys.
 */
package com.fentero.core.data.local.refill

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressList>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("defaultShippingAddressType", "addresses")

  private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> =
      moshi.adapter<Address.AddressType?>(Address.AddressType::class.java, emptySet(), "defaultShippingAddressType")

  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter<List<Address>?>(Types.newParameterizedType(List::class.java, Address::class.java),
      emptySet(), "addresses")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressList").append(')') }

  override fun fromJson(reader: JsonReader): AddressList {
    // Starts with all bits set. Bit 1 is cleared only when "addresses" is read, so the mask is -1
    // when the key is absent and -3 when it is present.
    var localVariableMask = -1
    var defaultShippingAddressType: Address.AddressType? = null
    var addresses: List<Address>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultShippingAddressType = nullableAddressTypeAdapter.fromJson(reader)
        1 -> {
          addresses = nullableListOfAddressAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, which is how an explicit null is
          // told apart from a missing key.
          localVariableMask = localVariableMask and 0xfffffffdu.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"addresses":null} ends with mask -3 and builds addresses = null, while {}
    // keeps -1 and takes the else branch.
    return if (localVariableMask == 0xfffffffdu.toInt()) {
      AddressList(
          defaultShippingAddressType = defaultShippingAddressType,
          addresses = addresses
      )
    } else {
      // Leaving out addresses lets the data class default supply emptyList().
      AddressList(
          defaultShippingAddressType = defaultShippingAddressType,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddressList?) {
    // Only non-null AddressList values can be written; callers need nullSafe() to write a null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultShippingAddressType")
    nullableAddressTypeAdapter.toJson(writer, value.defaultShippingAddressType)
    writer.name("addresses")
    nullableListOfAddressAdapter.toJson(writer, value.addresses)
    writer.endObject()
  }
}
