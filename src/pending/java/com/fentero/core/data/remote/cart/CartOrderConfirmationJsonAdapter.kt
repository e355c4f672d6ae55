package com.fentero.core.data.remote.cart

import Ib.a_2

import Wb.W_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.i_2
import com.squareup.moshi.o_2
import com.squareup.moshi.q_2
import com.squareup.moshi.s_2

public class CartOrderConfirmationJsonAdapter(
  moshi: q_2
) : JsonAdapter<CartOrderConfirmation>() {
  /**
   * The position of each name here is the index the when in fromJson matches on, so reordering
   * this list means renumbering those branches.
   */
  private val options: i_2.a_2 = i_2.a_2.a("confirmationNumber",
      "submittedCartItems", "submittedOtcCartItems")

  private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java,
      W_2.e(), "confirmationNumber")

  private val listOfSubmittedCartItemsAdapter: JsonAdapter<List<SubmittedCartItems>> =
      moshi.f(s_2.j(List::class.java, SubmittedCartItems::class.java), W_2.e(),
      "submittedCartItems")

  private val listOfSubmittedOtcCartItemAdapter:
      JsonAdapter<List<SubmittedOtcCartItem>> =
      moshi.f(s_2.j(List::class.java, SubmittedOtcCartItem::class.java),
      W_2.e(), "submittedOtcCartItems")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CartOrderConfirmation").append(')') }

  public override fun fromJson(reader: i_2): CartOrderConfirmation {
    var confirmationNumber: String? = null
    var submittedCartItems: List<SubmittedCartItems>? = null
    var submittedOtcCartItems: List<SubmittedOtcCartItem>? = null
    reader.c()
    while (reader.g()) {
      when (reader.K(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.O()
          reader.P()
        }
        // A key present with a null value throws here at once. A key never seen stays null and
        // fails only after the loop, when the object is built.
        0 -> confirmationNumber = stringAdapter.fromJson(reader) ?: throw a_2.w("confirmationNumber", "confirmationNumber", reader)
        1 -> submittedCartItems = listOfSubmittedCartItemsAdapter.fromJson(reader) ?: throw a_2.w("submittedCartItems", "submittedCartItems", reader)
        2 -> submittedOtcCartItems = listOfSubmittedOtcCartItemAdapter.fromJson(reader) ?: throw a_2.w("submittedOtcCartItems", "submittedOtcCartItems", reader)
        else -> {
        }
      }
    }
    reader.e()
    // All three fields are required. An empty list passes, while an absent key fails. If a key
    // repeats, the later value overwrites the earlier.
    return CartOrderConfirmation(
        confirmationNumber = confirmationNumber ?: throw a_2.o("confirmationNumber", "confirmationNumber", reader),
        submittedCartItems = submittedCartItems ?: throw a_2.o("submittedCartItems", "submittedCartItems", reader),
        submittedOtcCartItems = submittedOtcCartItems ?: throw a_2.o("submittedOtcCartItems", "submittedOtcCartItems", reader)
        )
  }

  /**
   * Every field is written, in the same order as the options list, so the output always carries
   * all three keys.
   */
  public override fun toJson(writer: o_2, value_: CartOrderConfirmation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.k("submittedCartItems")
    listOfSubmittedCartItemsAdapter.toJson(writer, value_.submittedCartItems)
    writer.k("submittedOtcCartItems")
    listOfSubmittedOtcCartItemAdapter.toJson(writer, value_.submittedOtcCartItems)
    writer.f()
  }
}
