package com.fentero.core.data.remote.cart

import Ib.a_2
import Wb.W_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.i_2
import com.squareup.moshi.o_2
import com.squareup.moshi.q_2

/**
 * The JSON key "valid" fills isValid, and all three fields are required.
 */
class SubmittedOtcCartItemJsonAdapter(
	moshi: q_2
) : JsonAdapter<SubmittedOtcCartItem>() {
	private val options: i_2.a_2 = i_2.a_2.a("valid", "drugName", "quantity")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      W_2.e(), "isValid")

	private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, W_2.e(),
      "drugName")

	private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, W_2.e(),
      "quantity")

	/**
	 * 21 + 20 + 1 = 42 characters, so the builder never grows.
	 */
	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("SubmittedOtcCartItem").append(')')
	}

	override fun fromJson(reader: i_2): SubmittedOtcCartItem {
		var valid: Boolean? = null
		var drugName: String? = null
		var quantity: Int? = null
		reader.c()
		while (reader.g()) {
			// Branch numbers follow the positions in options: valid 0, drugName 1, quantity 2.
			when (reader.K(options)) {
				0 -> valid = booleanAdapter.fromJson(reader) ?: throw a_2.w("isValid", "valid",
                  reader)
				1 -> drugName = stringAdapter.fromJson(reader) ?: throw a_2.w("drugName",
                  "drugName", reader)
				// No range check is done, so a zero or negative quantity passes through as read.
				2 -> quantity = intAdapter.fromJson(reader) ?: throw a_2.w("quantity", "quantity",
                  reader)
				-1 -> {
					reader.O()
					reader.P()
				}
			}
		}
		reader.e()
		// If any of the three keys is missing, this throws after the object is closed.
		return SubmittedOtcCartItem(
					isValid = valid ?: throw a_2.o("isValid", "valid", reader),
					drugName = drugName ?: throw a_2.o("drugName", "drugName", reader),
					quantity = quantity ?: throw a_2.o("quantity", "quantity", reader)
				)
	}

	override fun toJson(writer: o_2, value_: SubmittedOtcCartItem?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		writer.c()
		writer.k("valid")
		booleanAdapter.toJson(writer, value_.isValid)
		writer.k("drugName")
		stringAdapter.toJson(writer, value_.drugName)
		writer.k("quantity")
		intAdapter.toJson(writer, value_.quantity)
		writer.f()
	}
}
