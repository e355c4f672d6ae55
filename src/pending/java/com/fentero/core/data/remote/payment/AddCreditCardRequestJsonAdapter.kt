package com.fentero.core.data.remote.payment

import Ib.a_2
import Wb.W_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.i_2
import com.squareup.moshi.o_2
import com.squareup.moshi.q_2
import java.lang.reflect.Constructor
import java.time.YearMonth

class AddCreditCardRequestJsonAdapter(
	moshi: q_2
) : JsonAdapter<AddCreditCardRequest>() {
	/**
	 * Volatile lets other threads see a constructor found on one thread, and threads that race
	 * just look it up twice.
	 */
	@Volatile
	private var constructorRef: Constructor<AddCreditCardRequest>? = null

	private val options: i_2.a_2 = i_2.a_2.a("expiration", "numberToken")
	private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.f(YearMonth::class.java, W_2.e(),
      "expiration")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, W_2.e(),
      "numberToken")

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("AddCreditCardRequest").append(')')
	}

	override fun fromJson(reader: i_2): AddCreditCardRequest {
		var expiration: YearMonth? = null
		var numberToken: String? = null
		// Bit 1 is cleared once numberToken was read from the JSON
		var mask0 = -1
		reader.c()
		while (reader.g()) {
			when (reader.K(options)) {
				0 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw a_2.w("expiration",
                  "expiration", reader)
				1 -> {
					numberToken = nullableStringAdapter.fromJson(reader)
					// -1 has every bit set, while -3 is ...11101, so only bit 1 (value 2) is
					// cleared.
					mask0 = -3
				}
				-1 -> {
					reader.O()
					reader.P()
				}
			}
		}
		reader.e()
		// numberToken is the only defaulted parameter, so -3 means no default is needed and the
		// primary constructor is used.
		if (mask0 == -3) {
			return AddCreditCardRequest(
						expiration = expiration ?: throw a_2.o("expiration", "expiration", reader),
						numberToken = numberToken
					)
		} else {
			// Missing fields take their Kotlin defaults through the synthetic default constructor
			val localConstructor: Constructor<AddCreditCardRequest> = this.constructorRef
					?: AddCreditCardRequest::class.java.getDeclaredConstructor(YearMonth::class.java,
                      String::class.java, Int::class.javaPrimitiveType, a_2.c)
                      .also { this.constructorRef = it }
			// The mask marks which parameters take their defaults, and expiration has no default,
			// so it stays required.
			return localConstructor.newInstance(
						expiration ?: throw a_2.o("expiration", "expiration", reader),
						numberToken,
						mask0,
						null
					)
		}
	}

	/**
	 * numberToken is written even when it is null.
	 */
	override fun toJson(writer: o_2, value_: AddCreditCardRequest?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
          "write nullable values.")

		writer.c()
		writer.k("expiration")
		yearMonthAdapter.toJson(writer, value_.expiration)
		writer.k("numberToken")
		nullableStringAdapter.toJson(writer, value_.numberToken)
		writer.f()
	}
}
