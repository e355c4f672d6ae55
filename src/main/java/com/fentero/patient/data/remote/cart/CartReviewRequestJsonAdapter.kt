/*
 * Converts the cart review request JSON object to and from CartReviewRequest, where both
 * properties have default values. fromJson records which keys it actually saw in a bitmask. When
 * both keys are present it calls the regular constructor; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached, so that absent fields take their declared defaults.
 * Unlike a missing key, an explicit JSON null is accepted as a value.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.order.Address
import com.fentero.core.data.remote.address.AddressRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [GeneratedJsonAdapter] for [CartReviewRequest].
 *
 * See [CartReviewRequest].
 */
public class CartReviewRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartReviewRequest>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CartReviewRequest").append(')') }


  /**
   * Index 0 is addressType and index 1 is address; these indices also decide which bit of mask0
   * each key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressType", "address")

  private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> =
      moshi.adapter(Address.AddressType::class.java, emptySet(), "addressType")

  private val nullableAddressRequestAdapter: JsonAdapter<AddressRequest?> =
      moshi.adapter(AddressRequest::class.java, emptySet(), "address")

  /**
   * Holds the reflected defaults constructor; it is looked up on the first call that needs
   * defaults and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<CartReviewRequest>? = null

  public override fun fromJson(reader: JsonReader): CartReviewRequest {
    var addressType: Address.AddressType? = null
    var address: AddressRequest? = null
    // Starts with every bit set (-1); a set bit means that property was not seen in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressType = nullableAddressTypeAdapter.fromJson(reader)
          // Clears bit 0 even when the value read is null, because a key that is present with a
          // null value is not the same as a missing key.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address = nullableAddressRequestAdapter.fromJson(reader)
          // Clears bit 1 for address, so after both keys have been read the mask is 0xfffffffc.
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
    // Equal only when both bit 0 and bit 1 are cleared, meaning both keys appeared at least once.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was present, so no defaults are needed
      val copyResult = CartReviewRequest(
          addressType = addressType,
          address = address
      )
      return copyResult
    } else {
      // Use the synthetic defaults constructor so absent properties take their default values
      val localConstructor: Constructor<CartReviewRequest> = constructorRef ?:
          CartReviewRequest::class.java.getDeclaredConstructor(Address.AddressType::class.java,
          AddressRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Bits that are still set tell the constructor which parameters take their defaults. For
      // example, JSON with only address gives mask 0xfffffffd: bit 0 is still set, so addressType
      // gets its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(addressType, address, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CartReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressType")
    // Both keys are written even when their values are null, through the adapters for the nullable
    // types.
    nullableAddressTypeAdapter.toJson(writer, value_.addressType)
    writer.name("address")
    nullableAddressRequestAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
