/*
 * Converts CartOrderConfirmationResponse to and from JSON for Moshi. The constructor asks the
 * given Moshi for one delegate adapter per property type, and fromJson and toJson hand each
 * property's value to the matching delegate. Reading collects the three fields, in any key order,
 * into nullable locals and skips unknown keys. The response is built only after the object closes,
 * so a field that is absent or explicitly null makes parsing fail. Writing always emits all three
 * keys in a fixed order.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class CartOrderConfirmationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartOrderConfirmationResponse>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CartOrderConfirmationResponse").append(')') }

  /**
   * The position of each name in this list is what selectName returns, so the when branches 0, 1
   * and 2 depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber",
      "submittedCartItems", "submittedOtcCartItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "confirmationNumber")

  private val listOfSubmittedCartItemResponseAdapter:
      JsonAdapter<List<SubmittedCartItemResponse>> =
      moshi.adapter<List<SubmittedCartItemResponse>>(Types.newParameterizedType(List::class.java,
      SubmittedCartItemResponse::class.java), emptySet(), "submittedCartItems")

  private val listOfSubmittedOtcCartItemResponseAdapter:
      JsonAdapter<List<SubmittedOtcCartItemResponse>> =
      moshi.adapter<List<SubmittedOtcCartItemResponse>>(Types.newParameterizedType(List::class.java,
      SubmittedOtcCartItemResponse::class.java), emptySet(), "submittedOtcCartItems")

  public override fun fromJson(reader: JsonReader): CartOrderConfirmationResponse {
    var confirmationNumber: String? = null
    var submittedCartItems: List<SubmittedCartItemResponse>? = null
    var submittedOtcCartItems: List<SubmittedOtcCartItemResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that matches none of the options yields -1; for example, an extra "status" key is
      // read past without error.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once instead of leaving the local unset.
          confirmationNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "confirmationNumber", "confirmationNumber", reader)
        }

        1 -> {
          submittedCartItems = listOfSubmittedCartItemResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("submittedCartItems", "submittedCartItems", reader)
        }

        2 -> {
          submittedOtcCartItems = listOfSubmittedOtcCartItemResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("submittedOtcCartItems", "submittedOtcCartItems", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null at this point means its key never appeared, which raises a
    // missing-property error naming that key.
    return CartOrderConfirmationResponse(
        confirmationNumber = confirmationNumber ?: throw Util.missingProperty("confirmationNumber",
            "confirmationNumber", reader),
        submittedCartItems = submittedCartItems ?: throw Util.missingProperty("submittedCartItems",
            "submittedCartItems", reader),
        submittedOtcCartItems = submittedOtcCartItems ?:
            throw Util.missingProperty("submittedOtcCartItems", "submittedOtcCartItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartOrderConfirmationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when a list is empty, giving for example "submittedCartItems":[].
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.name("submittedCartItems")
    listOfSubmittedCartItemResponseAdapter.toJson(writer, value_.submittedCartItems)
    writer.name("submittedOtcCartItems")
    listOfSubmittedOtcCartItemResponseAdapter.toJson(writer, value_.submittedOtcCartItems)
    writer.endObject()
  }
}
