/*
 * Converts AddCreditCardRequest to and from JSON, where expiration is required and numberToken may
 * be absent. fromJson records in mask0 whether numberToken appeared. If it did, the primary
 * constructor receives both values. If not, the default-argument constructor is found by
 * reflection, cached in constructorRef, and told through the mask to apply the declared default.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.YearMonth

class AddCreditCardRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AddCreditCardRequest>() {
	/**
	 * Volatile so that a constructor cached by one thread is seen by others; a race between
	 * threads only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<AddCreditCardRequest>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("expiration", "numberToken")
	private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java, emptySet(),
      "expiration")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "numberToken")

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("AddCreditCardRequest").append(')')
	}

	override fun fromJson(reader: JsonReader): AddCreditCardRequest {
		var expiration: YearMonth? = null
		var numberToken: String? = null
		// Bit 1 is cleared once numberToken was read from the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
                  "expiration", reader)
				1 -> {
					numberToken = nullableStringAdapter.fromJson(reader)
					// -3 is -1 with bit 1 cleared, so no default is applied, even when the JSON
					// value was null.
					mask0 = -3
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (mask0 == -3) {
			return AddCreditCardRequest(
						expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
						numberToken = numberToken
					)
		} else {
			// Missing fields take their Kotlin defaults through the synthetic default constructor
			val localConstructor: Constructor<AddCreditCardRequest> = this.constructorRef
					?: AddCreditCardRequest::class.java.getDeclaredConstructor(YearMonth::class.java,
                      String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                      .also { this.constructorRef = it }
			// mask0 is still -1 here, so bit 1 is set and numberToken takes its declared default;
			// the trailing null fills the marker parameter.
			return localConstructor.newInstance(
						expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
						numberToken,
						mask0,
						null
					)
		}
	}

	override fun toJson(writer: JsonWriter, value_: AddCreditCardRequest?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		// numberToken is passed to the nullable adapter even when it is null, so this method does
		// not skip a null token.
		writer.beginObject()
		writer.name("expiration")
		yearMonthAdapter.toJson(writer, value_.expiration)
		writer.name("numberToken")
		nullableStringAdapter.toJson(writer, value_.numberToken)
		writer.endObject()
	}
}
