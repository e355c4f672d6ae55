/*
 * Converts the order confirmation JSON object to and from CartOrderConfirmation, using the keys
 * confirmationNumber and cartItemDetails. String and list values go through delegate adapters that
 * are looked up once from the supplied Moshi. fromJson fills nullable locals while it scans the
 * object and constructs the result after endObject. It requires both keys to be present and
 * non-null, and it skips any other key.
 */
package com.fentero.patient.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [GeneratedJsonAdapter] for [CartOrderConfirmation].
 *
 * See [CartOrderConfirmation].
 */
public class CartOrderConfirmationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartOrderConfirmation>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CartOrderConfirmation").append(')') }


  /**
   * Index 0 is confirmationNumber and index 1 is cartItemDetails, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber",
      "cartItemDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationNumber")

  /**
   * The element type is given as a parameterized List type, so Moshi resolves the adapter for
   * CartItemDetails elements and not a raw list.
   */
  private val listOfCartItemDetailsAdapter: JsonAdapter<List<CartItemDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartItemDetails::class.java),
      emptySet(), "cartItemDetails")

  public override fun fromJson(reader: JsonReader): CartOrderConfirmation {
    var confirmationNumber: String? = null
    var cartItemDetails: List<CartItemDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key replaces the earlier value; a key not listed in options returns -1 and is
      // skipped.
      when (reader.selectName(options)) {
        0 -> confirmationNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("confirmationNumber", "confirmationNumber", reader)
        // Only a JSON null for the whole list fails here; whether null elements inside the list
        // are rejected is up to the element adapter.
        1 -> cartItemDetails = listOfCartItemDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cartItemDetails", "cartItemDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty at this point, because neither constructor
    // argument has a default.
    return CartOrderConfirmation(
        confirmationNumber = confirmationNumber ?:
            throw Util.missingProperty("confirmationNumber", "confirmationNumber", reader),
        cartItemDetails = cartItemDetails ?:
            throw Util.missingProperty("cartItemDetails", "cartItemDetails", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartOrderConfirmation?) {
    // Nulls are rejected; use nullSafe when the value may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.name("cartItemDetails")
    // Both keys are always written, in the same names fromJson reads.
    listOfCartItemDetailsAdapter.toJson(writer, value_.cartItemDetails)
    writer.endObject()
  }
}
