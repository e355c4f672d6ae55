/*
 * Reads and writes PaymentMethods as a JSON object with two fields, leaving savingsCards at its
 * default. Because paymentMethods has a default value, fromJson tracks whether that field
 * appeared. When it is absent, the object is built through the Kotlin default-arguments
 * constructor, which is found by reflection and cached in constructorRef.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethods>() {
  /**
   * Volatile so that a constructor cached by one thread is visible to the others; a race only
   * means it is looked up twice.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethods>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("defaultPaymentMethodId",
      "paymentMethods")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "defaultPaymentMethodId")

  private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> =
      moshi.adapter<List<PaymentMethod>?>(Types.newParameterizedType(List::class.java,
      PaymentMethod::class.java), emptySet(), "paymentMethods")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentMethods").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethods {
      var defaultPaymentMethodId: String? = null
      var paymentMethods: List<PaymentMethod>? = null
      // Set bits mark constructor parameters that fall back to their default values
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> defaultPaymentMethodId = nullableStringAdapter.fromJson(reader)
              1 -> {
                  paymentMethods = nullableListOfPaymentMethodAdapter.fromJson(reader)
                  // Clears the bit for paymentMethods, so its value, even an explicit null,
                  // replaces the emptyList default.
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If only the savingsCards bit is still set, every other parameter was supplied and the
      // plain constructor is enough. For example, {"paymentMethods":[]} takes this path, while {}
      // does not.
      if (mask0 == 0xfffffffd.toInt()) {
          return PaymentMethods(defaultPaymentMethodId, paymentMethods)
      }
      val localConstructor: Constructor<PaymentMethods> = this.constructorRef
          ?: PaymentMethods::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // When paymentMethods is absent, passing mask0 makes the constructor use emptyList() for it
      // and null for savingsCards. The trailing null fills the marker parameter.
      return localConstructor.newInstance(defaultPaymentMethodId, paymentMethods, null, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethods?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("defaultPaymentMethodId")
      nullableStringAdapter.toJson(writer, value.defaultPaymentMethodId)
      writer.name("paymentMethods")
      nullableListOfPaymentMethodAdapter.toJson(writer, value.paymentMethods)
      writer.endObject()
  }
}
