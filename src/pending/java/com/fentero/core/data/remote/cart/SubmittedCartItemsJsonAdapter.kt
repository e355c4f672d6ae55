package com.fentero.core.data.remote.cart

import Ib.a_2
import Wb.W_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.i_2
import com.squareup.moshi.o_2
import com.squareup.moshi.q_2

/**
 * Only the JSON key "valid" differs from its Kotlin property, which is isValid.
 */
class SubmittedCartItemsJsonAdapter(
	moshi: q_2
) : JsonAdapter<SubmittedCartItems>() {
	/**
	 * Each name's position here is its branch number in fromJson, so reorder both together.
	 */
	private val options: i_2.a_2 = i_2.a_2.a("rxNumber", "pharmacyNumber",
      "enrollInAutoRefill", "valid", "drugName", "lineOfBusiness", "pharmacyName")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, W_2.e(),
      "rxNumber")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      W_2.e(), "enrollInAutoRefill")

	private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, W_2.e(),
      "drugName")

	private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
      moshi.f(LineOfBusiness::class.java, W_2.e(), "lineOfBusiness")

	/**
	 * A capacity of 40 fits exactly: the 21-character prefix, 18 for the type name and one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("SubmittedCartItems").append(')')
	}

	override fun fromJson(reader: i_2): SubmittedCartItems {
		var rxNumber: String? = null
		var pharmacyNumber: String? = null
		var enrollInAutoRefill: Boolean? = null
		var valid: Boolean? = null
		var drugName: String? = null
		var lineOfBusiness: LineOfBusiness? = null
		var pharmacyName: String? = null
		reader.c()
		// Keys may come in any order, and a repeated key keeps the last value read.
		while (reader.g()) {
			when (reader.K(options)) {
				0 -> rxNumber = nullableStringAdapter.fromJson(reader)
				1 -> pharmacyNumber = nullableStringAdapter.fromJson(reader)
				// An explicit null for a required field throws here at once, before the object is
				// closed.
				2 -> enrollInAutoRefill = booleanAdapter.fromJson(reader) ?: throw a_2.w(
						"enrollInAutoRefill", "enrollInAutoRefill", reader)
				3 -> valid = booleanAdapter.fromJson(reader) ?: throw a_2.w("isValid", "valid",
                  reader)
				4 -> drugName = stringAdapter.fromJson(reader) ?: throw a_2.w("drugName",
                  "drugName", reader)
				5 -> lineOfBusiness = lineOfBusinessAdapter.fromJson(reader) ?: throw a_2.w(
						"lineOfBusiness", "lineOfBusiness", reader)
				6 -> pharmacyName = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.O()
					reader.P()
				}
			}
		}
		reader.e()
		// A required key that never appeared throws here, while the nullable fields stay null when
		// absent.
		return SubmittedCartItems(
					rxNumber = rxNumber,
					pharmacyNumber = pharmacyNumber,
					enrollInAutoRefill = enrollInAutoRefill ?: throw a_2.o("enrollInAutoRefill",
                      "enrollInAutoRefill", reader),
					isValid = valid ?: throw a_2.o("isValid", "valid", reader),
					drugName = drugName ?: throw a_2.o("drugName", "drugName", reader),
					lineOfBusiness = lineOfBusiness ?: throw a_2.o("lineOfBusiness",
                  "lineOfBusiness", reader),
					pharmacyName = pharmacyName
				)
	}

	/**
	 * Every property is written in the same order as options, including nullable ones holding
	 * null.
	 */
	override fun toJson(writer: o_2, value_: SubmittedCartItems?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		writer.c()
		writer.k("rxNumber")
		nullableStringAdapter.toJson(writer, value_.rxNumber)
		writer.k("pharmacyNumber")
		nullableStringAdapter.toJson(writer, value_.pharmacyNumber)
		writer.k("enrollInAutoRefill")
		booleanAdapter.toJson(writer, value_.enrollInAutoRefill)
		writer.k("valid")
		booleanAdapter.toJson(writer, value_.isValid)
		writer.k("drugName")
		stringAdapter.toJson(writer, value_.drugName)
		writer.k("lineOfBusiness")
		lineOfBusinessAdapter.toJson(writer, value_.lineOfBusiness)
		writer.k("pharmacyName")
		nullableStringAdapter.toJson(writer, value_.pharmacyName)
		writer.f()
	}
}
