/*
 * Reads and writes CartOrderConfirmation as a JSON object whose confirmation number and two item
 * lists are all required. The two list adapters come from Moshi for parameterized List types, so
 * each element passes through the adapter Moshi resolves for SubmittedCartItems or
 * SubmittedOtcCartItem. fromJson gathers values in any key order, skipping unknown keys, and
 * constructs the result only once the object closes.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.internal.Util


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CartOrderConfirmationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartOrderConfirmation>() {
  /**
   * Index order here drives the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber",
      "submittedCartItems", "submittedOtcCartItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "confirmationNumber")

  /**
   * A plain List class would lose the element type, so the parameterized type tells Moshi which
   * element adapter to use.
   */
  private val listOfSubmittedCartItemsAdapter: JsonAdapter<List<SubmittedCartItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubmittedCartItems::class.java), emptySet(),
      "submittedCartItems")

  private val listOfSubmittedOtcCartItemAdapter:
      JsonAdapter<List<SubmittedOtcCartItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubmittedOtcCartItem::class.java),
      emptySet(), "submittedOtcCartItems")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CartOrderConfirmation").append(')') }

  public override fun fromJson(reader: JsonReader): CartOrderConfirmation {
    var confirmationNumber: String? = null
    var submittedCartItems: List<SubmittedCartItems>? = null
    var submittedOtcCartItems: List<SubmittedOtcCartItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and have both name and value skipped, so extra fields in the JSON
      // do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> confirmationNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmationNumber", "confirmationNumber", reader)
        // An empty array is accepted, but a JSON null for either list throws immediately.
        1 -> submittedCartItems = listOfSubmittedCartItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedCartItems", "submittedCartItems", reader)
        2 -> submittedOtcCartItems = listOfSubmittedOtcCartItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedOtcCartItems", "submittedOtcCartItems", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For input {"confirmationNumber":"A","submittedCartItems":[]}, the loop ends with
    // submittedOtcCartItems still null, so missingProperty throws for that key.
    return CartOrderConfirmation(
        confirmationNumber = confirmationNumber ?: throw Util.missingProperty("confirmationNumber", "confirmationNumber", reader),
        submittedCartItems = submittedCartItems ?: throw Util.missingProperty("submittedCartItems", "submittedCartItems", reader),
        submittedOtcCartItems = submittedOtcCartItems ?: throw Util.missingProperty("submittedOtcCartItems", "submittedOtcCartItems", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: CartOrderConfirmation?) {
    // Null input must be handled by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.name("submittedCartItems")
    listOfSubmittedCartItemsAdapter.toJson(writer, value_.submittedCartItems)
    writer.name("submittedOtcCartItems")
    listOfSubmittedOtcCartItemAdapter.toJson(writer, value_.submittedOtcCartItems)
    writer.endObject()
  }
}
