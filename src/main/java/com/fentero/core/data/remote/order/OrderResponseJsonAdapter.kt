/*
 * Converts between JSON objects and OrderResponse values through Moshi, using one child adapter
 * per field type. fromJson matches each key against options by index and holds every value in a
 * nullable local. It then builds the object directly when cashEligible was read, or otherwise
 * through a reflected Kotlin defaults constructor that is cached in constructorRef. A null for a
 * non-null field, or a missing required key, throws, and unknown keys are skipped. toJson writes
 * all eighteen keys in the same order that options lists them.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.profile.PersonNameResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

class OrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderResponse>() {

  /**
   * selectName returns a position in this list, so this order must match the when branches in
   * fromJson; position 17 is cashEligible, the only key that has a mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber",
      "displayableRxNumber", "invoiceNumber", "pharmacyNumber", "pharmacyName", "personNumber",
      "personName", "drugName", "drugStrength", "specialty", "placedDate", "orderStatus",
      "cancelable", "shippingAddressChangeable", "shippingMethodChangeable",
      "processingDateChangeable", "cashFill", "cashEligible")

  /**
   * Shared by every non-null String field; when this adapter returns a JSON null, each call site
   * turns it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayableRxNumber")

  private val nullablePersonNameResponseAdapter: JsonAdapter<PersonNameResponse?> =
      moshi.adapter(PersonNameResponse::class.java, emptySet(), "personName")

  /**
   * Built from the primitive boolean type, so this one instance serves all seven Boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "specialty")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "placedDate")

  private val orderStatusResponseAdapter: JsonAdapter<OrderStatusResponse> =
      moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")

  @Volatile
  private var constructorRef: Constructor<OrderResponse>? = null

  /**
   * The capacity of 35 is the exact length: 21 characters of prefix, 13 for the type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrderResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderResponse {
    // Declared non-null so it can be passed straight to either constructor; bit 17 of mask0
    // decides whether this value or the declared default ends up in the object.
    var cashEligible: Boolean = false
    reader.beginObject()
    // Each local stays null until its key is read, which lets the checks after the loop tell a
    // missing key from a present one; a repeated key overwrites the earlier value.
    var rxNumber: String? = null
    var displayableRxNumber: String? = null
    var invoiceNumber: String? = null
    var pharmacyNumber: String? = null
    var pharmacyName: String? = null
    var personNumber: String? = null
    var personName: PersonNameResponse? = null
    var drugName: String? = null
    var drugStrength: String? = null
    var specialty: Boolean? = null
    var placedDate: LocalDate? = null
    var orderStatus: OrderStatusResponse? = null
    var cancelable: Boolean? = null
    var shippingAddressChangeable: Boolean? = null
    var shippingMethodChangeable: Boolean? = null
    var processingDateChangeable: Boolean? = null
    var cashFill: Boolean? = null
    // Bits are cleared for each defaulted parameter that was read
    var mask0 = -1
    // selectName consumes the key when it matches an entry in options; when nothing matches it
    // returns -1 and leaves the name for skipName.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null field fails here with unexpectedNull, before the rest of the
        // object is read, while nullable fields such as displayableRxNumber simply keep the null.
        0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rxNumber",
            "rxNumber", reader)
        1 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
        2 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
        3 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pharmacyNumber",
            "pharmacyNumber", reader)
        4 -> pharmacyName = nullableStringAdapter.fromJson(reader)
        5 -> personNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("personNumber",
            "personNumber", reader)
        6 -> personName = nullablePersonNameResponseAdapter.fromJson(reader)
        7 -> drugName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("drugName",
            "drugName", reader)
        8 -> drugStrength = stringAdapter.fromJson(reader) ?: throw unexpectedNull("drugStrength",
            "drugStrength", reader)
        9 -> specialty = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("specialty",
            "specialty", reader)
        10 -> placedDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("placedDate",
            "placedDate", reader)
        11 -> orderStatus = orderStatusResponseAdapter.fromJson(reader) ?: throw unexpectedNull("orderStatus",
            "orderStatus", reader)
        12 -> cancelable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cancelable",
            "cancelable", reader)
        13 -> shippingAddressChangeable = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("shippingAddressChangeable", "shippingAddressChangeable", reader)
        14 -> shippingMethodChangeable = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("shippingMethodChangeable", "shippingMethodChangeable", reader)
        15 -> processingDateChangeable = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("processingDateChangeable", "processingDateChangeable", reader)
        16 -> cashFill = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cashFill",
            "cashFill", reader)
        17 -> {
          cashEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cashEligible",
              "cashEligible", reader)
          // Clears bit 17, the position of cashEligible among the constructor parameters: -1 and
          // 0xfffdffff gives 0xfffdffff, which marks the read value as the one to use.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array as a whole, so unknown keys of any shape
          // leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // endObject runs before any missing-key check, so the reader has finished the object by the
    // time such an error is thrown.
    reader.endObject()
    // Equal only when cashEligible was read, because that is the single bit the loop clears; any
    // other value of mask0 means its default must be supplied.
    if (mask0 == 0xfffdffff.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is called directly
      return OrderResponse(
          rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
          displayableRxNumber = displayableRxNumber,
          invoiceNumber = invoiceNumber,
          pharmacyNumber = pharmacyNumber ?: throw missingProperty("pharmacyNumber", "pharmacyNumber",
              reader),
          pharmacyName = pharmacyName,
          personNumber = personNumber ?: throw missingProperty("personNumber", "personNumber",
              reader),
          personName = personName,
          drugName = drugName ?: throw missingProperty("drugName", "drugName", reader),
          drugStrength = drugStrength ?: throw missingProperty("drugStrength", "drugStrength",
              reader),
          specialty = specialty ?: throw missingProperty("specialty", "specialty", reader),
          placedDate = placedDate ?: throw missingProperty("placedDate", "placedDate", reader),
          orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
          cancelable = cancelable ?: throw missingProperty("cancelable", "cancelable", reader),
          shippingAddressChangeable = shippingAddressChangeable ?:
              throw missingProperty("shippingAddressChangeable", "shippingAddressChangeable", reader),
          shippingMethodChangeable = shippingMethodChangeable ?:
              throw missingProperty("shippingMethodChangeable", "shippingMethodChangeable", reader),
          processingDateChangeable = processingDateChangeable ?:
              throw missingProperty("processingDateChangeable", "processingDateChangeable", reader),
          cashFill = cashFill ?: throw missingProperty("cashFill", "cashFill", reader),
          cashEligible = cashEligible
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing parameters
      val localConstructor: Constructor<OrderResponse> = this.constructorRef ?:
          OrderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          PersonNameResponse::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, LocalDate::class.java, OrderStatusResponse::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the lookup for later calls; the parameter list must match OrderResponse's
          // properties in order and type, followed by the Int mask and the marker class, or
          // getDeclaredConstructor throws NoSuchMethodException.
          this.constructorRef = it }
      // Passes mask0 with bit 17 still set, so Kotlin's defaults constructor uses the declared
      // default for cashEligible; the trailing null fills the marker parameter, and required keys
      // that never appeared still throw missingProperty here.
      return localConstructor.newInstance(
          rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
          displayableRxNumber,
          invoiceNumber,
          pharmacyNumber ?: throw missingProperty("pharmacyNumber", "pharmacyNumber", reader),
          pharmacyName,
          personNumber ?: throw missingProperty("personNumber", "personNumber", reader),
          personName,
          drugName ?: throw missingProperty("drugName", "drugName", reader),
          drugStrength ?: throw missingProperty("drugStrength", "drugStrength", reader),
          specialty ?: throw missingProperty("specialty", "specialty", reader),
          placedDate ?: throw missingProperty("placedDate", "placedDate", reader),
          orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
          cancelable ?: throw missingProperty("cancelable", "cancelable", reader),
          shippingAddressChangeable ?: throw missingProperty("shippingAddressChangeable",
              "shippingAddressChangeable", reader),
          shippingMethodChangeable ?: throw missingProperty("shippingMethodChangeable",
              "shippingMethodChangeable", reader),
          processingDateChangeable ?: throw missingProperty("processingDateChangeable",
              "processingDateChangeable", reader),
          cashFill ?: throw missingProperty("cashFill", "cashFill", reader),
          cashEligible,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
    // Rejects null directly; callers that need to write a null must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order with the same child adapters used for reading; for
    // nullable fields, whether a null pair appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.name("displayableRxNumber")
    nullableStringAdapter.toJson(writer, value_.displayableRxNumber)
    writer.name("invoiceNumber")
    nullableStringAdapter.toJson(writer, value_.invoiceNumber)
    writer.name("pharmacyNumber")
    stringAdapter.toJson(writer, value_.pharmacyNumber)
    writer.name("pharmacyName")
    nullableStringAdapter.toJson(writer, value_.pharmacyName)
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("personName")
    nullablePersonNameResponseAdapter.toJson(writer, value_.personName)
    writer.name("drugName")
    stringAdapter.toJson(writer, value_.drugName)
    writer.name("drugStrength")
    stringAdapter.toJson(writer, value_.drugStrength)
    writer.name("specialty")
    booleanAdapter.toJson(writer, value_.specialty)
    writer.name("placedDate")
    localDateAdapter.toJson(writer, value_.placedDate)
    writer.name("orderStatus")
    orderStatusResponseAdapter.toJson(writer, value_.orderStatus)
    writer.name("cancelable")
    booleanAdapter.toJson(writer, value_.cancelable)
    writer.name("shippingAddressChangeable")
    booleanAdapter.toJson(writer, value_.shippingAddressChangeable)
    writer.name("shippingMethodChangeable")
    booleanAdapter.toJson(writer, value_.shippingMethodChangeable)
    writer.name("processingDateChangeable")
    booleanAdapter.toJson(writer, value_.processingDateChangeable)
    writer.name("cashFill")
    booleanAdapter.toJson(writer, value_.cashFill)
    writer.name("cashEligible")
    booleanAdapter.toJson(writer, value_.cashEligible)
    writer.endObject()
  }
}
