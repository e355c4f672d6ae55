/*
 * Converts SubmittedCartItems to and from a JSON object with seven keys, using one Moshi adapter
 * per value type that the constructor obtains once. fromJson reads the keys in any order into
 * local nullable holders, matching each name by its index in options. It builds the object only
 * after the closing brace, so required values are checked once the whole object has been read.
 * toJson writes every key in a fixed order, whether or not its value is null.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmittedCartItemsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SubmittedCartItems>() {
	/**
	 * The order here must match the branches in fromJson: selectName returns 0 for rxNumber up to
	 * 6 for pharmacyName, and -1 for any other name.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber",
      "enrollInAutoRefill", "valid", "drugName", "lineOfBusiness", "pharmacyName")

	/**
	 * Shared by the three optional string keys, which may be absent or JSON null.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enrollInAutoRefill")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drugName")

	private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
      moshi.adapter(LineOfBusiness::class.java, emptySet(), "lineOfBusiness")

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("SubmittedCartItems").append(')')
	}

	override fun fromJson(reader: JsonReader): SubmittedCartItems {
		var rxNumber: String? = null
		var pharmacyNumber: String? = null
		var enrollInAutoRefill: Boolean? = null
		var valid: Boolean? = null
		var drugName: String? = null
		var lineOfBusiness: LineOfBusiness? = null
		var pharmacyName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> rxNumber = nullableStringAdapter.fromJson(reader)
				1 -> pharmacyNumber = nullableStringAdapter.fromJson(reader)
				// An explicit JSON null for a required key fails at once, while a missing key is
				// caught only after endObject.
				2 -> enrollInAutoRefill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"enrollInAutoRefill", "enrollInAutoRefill", reader)
				// The JSON key is valid but the Kotlin property is isValid, so the error names
				// both.
				3 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "valid",
                  reader)
				4 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
                  "drugName", reader)
				5 -> lineOfBusiness = lineOfBusinessAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"lineOfBusiness", "lineOfBusiness", reader)
				6 -> pharmacyName = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// An unknown key is consumed, name and value, so the loop stays in step with
					// the reader.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent optional strings stay null; for example, an object holding only the four required
		// keys yields null rxNumber, pharmacyNumber and pharmacyName.
		return SubmittedCartItems(
					rxNumber = rxNumber,
					pharmacyNumber = pharmacyNumber,
					enrollInAutoRefill = enrollInAutoRefill ?: throw Util.missingProperty("enrollInAutoRefill",
                      "enrollInAutoRefill", reader),
					isValid = valid ?: throw Util.missingProperty("isValid", "valid", reader),
					drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
					lineOfBusiness = lineOfBusiness ?: throw Util.missingProperty("lineOfBusiness",
                  "lineOfBusiness", reader),
					pharmacyName = pharmacyName
				)
	}

	override fun toJson(writer: JsonWriter, value_: SubmittedCartItems?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		writer.beginObject()
		writer.name("rxNumber")
		nullableStringAdapter.toJson(writer, value_.rxNumber)
		writer.name("pharmacyNumber")
		nullableStringAdapter.toJson(writer, value_.pharmacyNumber)
		writer.name("enrollInAutoRefill")
		booleanAdapter.toJson(writer, value_.enrollInAutoRefill)
		writer.name("valid")
		booleanAdapter.toJson(writer, value_.isValid)
		writer.name("drugName")
		stringAdapter.toJson(writer, value_.drugName)
		writer.name("lineOfBusiness")
		lineOfBusinessAdapter.toJson(writer, value_.lineOfBusiness)
		writer.name("pharmacyName")
		nullableStringAdapter.toJson(writer, value_.pharmacyName)
		writer.endObject()
	}
}
