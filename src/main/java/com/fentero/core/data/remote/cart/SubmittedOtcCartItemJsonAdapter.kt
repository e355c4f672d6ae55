/*
 * Converts SubmittedOtcCartItem to and from a JSON object whose three keys, valid, drugName and
 * quantity, are all required. fromJson gathers the values in any order into nullable locals and
 * checks them after the object closes. toJson writes the same three keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmittedOtcCartItemJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SubmittedOtcCartItem>() {
	/**
	 * selectName maps valid to 0, drugName to 1 and quantity to 2, the indices that fromJson
	 * branches on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("valid", "drugName", "quantity")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drugName")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("SubmittedOtcCartItem").append(')')
	}

	override fun fromJson(reader: JsonReader): SubmittedOtcCartItem {
		var valid: Boolean? = null
		var drugName: String? = null
		var quantity: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for valid is rejected here and reported under the Kotlin name
				// isValid.
				0 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "valid",
                  reader)
				1 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
                  "drugName", reader)
				// intAdapter rejects values that do not fit an Int, such as 3.5 or a number above
				// 2147483647.
				2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
                  reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If, say, quantity is absent, missingProperty throws here even though the other two
		// values were read.
		return SubmittedOtcCartItem(
					isValid = valid ?: throw Util.missingProperty("isValid", "valid", reader),
					drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
					quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
				)
	}

	override fun toJson(writer: JsonWriter, value_: SubmittedOtcCartItem?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		writer.beginObject()
		writer.name("valid")
		booleanAdapter.toJson(writer, value_.isValid)
		writer.name("drugName")
		stringAdapter.toJson(writer, value_.drugName)
		writer.name("quantity")
		intAdapter.toJson(writer, value_.quantity)
		writer.endObject()
	}
}
