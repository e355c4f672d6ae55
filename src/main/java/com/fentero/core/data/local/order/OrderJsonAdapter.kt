/*
 * Converts Order objects to and from JSON with Moshi, matching each of eighteen keys by its
 * position in a fixed name table and handing each value to a per-type adapter built once from the
 * supplied Moshi. Reading fills local nullable slots and rejects an explicit null in a required
 * field as soon as it is read, but rejects a missing required field only after the whole object is
 * consumed. A bitmask records which of the two defaulted constructor parameters, personName and
 * isCashEligible, were absent. If both were present, Order is built directly; otherwise it goes
 * through a cached reflective constructor that applies Order's own defaults. Writing emits every
 * property under the same key names.
 */
package com.fentero.core.data.local.order

import com.fentero.core.data.local.prescription.PersonName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

public class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * The names are in the same order as the arguments of the reflective constructor call below, and
   * the mask bits use those positions (6 for personName, 17 for isCashEligible), so inserting or
   * reordering a name shifts every case number and mask constant in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "displayableRxNumber",
      "invoiceNumber", "pharmacyNumber", "pharmacyName", "personNumber", "personName", "drugName",
      "drugStrength", "isSpecialty", "placedDate", "orderStatus", "isCancelable",
      "isShippingAddressChangeable", "isShippingMethodChangeable", "isProcessingDateChangeable",
      "isCashFill", "isCashEligible")

  /**
   * Serves every required string field; a null it yields is turned into an error by the caller,
   * not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayableRxNumber")

  private val nullablePersonNameAdapter: JsonAdapter<PersonName?> =
      moshi.adapter(PersonName::class.java, emptySet(), "personName")

  /**
   * In Kotlin, Boolean::class.java is the primitive boolean class; this one adapter serves all
   * seven flag fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSpecialty")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "placedDate")

  private val orderStatusAdapter: JsonAdapter<OrderStatus> =
      moshi.adapter(OrderStatus::class.java, emptySet(), "orderStatus")

  /**
   * Looked up lazily on the first read that lacks a defaulted field, then reused; concurrent first
   * reads may each look it up and store the same constructor, which is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<Order>? = null

  /**
   * The capacity 27 is exactly the length of the resulting text, GeneratedJsonAdapter(Order).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
  }

  /**
   * A key that appears twice overwrites the earlier value, since each case simply reassigns its
   * slot.
   */
  override fun fromJson(reader: JsonReader): Order {
    var rxNumber: String? = null
    var displayableRxNumber: String? = null
    var invoiceNumber: String? = null
    var pharmacyNumber: String? = null
    var pharmacyName: String? = null
    var personNumber: String? = null
    var personName: PersonName? = null
    var drugName: String? = null
    var drugStrength: String? = null
    var isSpecialty: Boolean? = null
    var placedDate: LocalDate? = null
    var orderStatus: OrderStatus? = null
    var isCancelable: Boolean? = null
    var isShippingAddressChangeable: Boolean? = null
    var isShippingMethodChangeable: Boolean? = null
    var isProcessingDateChangeable: Boolean? = null
    var isCashFill: Boolean? = null
    // Starts as false rather than null so the reflective call always has a non-null primitive to
    // pass; while bit 17 stays set, the constructor ignores it and uses Order's default.
    var isCashEligible: Boolean? = false
    // All 32 bits set means every defaulted parameter starts out as absent; each case below clears
    // its own bit when the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 for a key not in options, so both the name and its value are
          // consumed and dropped rather than failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here, with the reader's path, before
          // the rest of the object is read.
          rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
              "rxNumber", reader)
        }

        1 -> {
          displayableRxNumber = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          invoiceNumber = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          pharmacyNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
        }

        4 -> {
          pharmacyName = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          personNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("personNumber", "personNumber", reader)
        }

        // -65 is the inverse of 1 shl 6, so only bit 6 is cleared; an explicit null still counts
        // as present, leaving personName null instead of taking Order's default.
        6 -> {
          personName = nullablePersonNameAdapter.fromJson(reader)
          // Clear the bit marking personName as defaulted
          mask0 = mask0 and -65
        }

        7 -> {
          drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
              "drugName", reader)
        }

        8 -> {
          drugStrength = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("drugStrength", "drugStrength", reader)
        }

        9 -> {
          isSpecialty = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSpecialty", "isSpecialty", reader)
        }

        10 -> {
          placedDate = localDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("placedDate", "placedDate", reader)
        }

        11 -> {
          orderStatus = orderStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderStatus", "orderStatus", reader)
        }

        12 -> {
          isCancelable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCancelable", "isCancelable", reader)
        }

        13 -> {
          isShippingAddressChangeable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isShippingAddressChangeable",
                  "isShippingAddressChangeable", reader)
        }

        14 -> {
          isShippingMethodChangeable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isShippingMethodChangeable",
                  "isShippingMethodChangeable", reader)
        }

        15 -> {
          isProcessingDateChangeable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isProcessingDateChangeable",
                  "isProcessingDateChangeable", reader)
        }

        16 -> {
          isCashFill = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCashFill", "isCashFill", reader)
        }

        // -131073 is the inverse of 1 shl 17; unlike personName, a null here throws, so the bit is
        // cleared only once a real boolean has been read.
        17 -> {
          isCashEligible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCashEligible", "isCashEligible", reader)
          // Clear the bit marking isCashEligible as defaulted
          mask0 = mask0 and -131073
        }

      }
    }
    // Missing-property checks run only after this point, so a malformed later value is reported
    // before any absent required key.
    reader.endObject()
    // 0xfffdffbf is all ones with bits 6 and 17 cleared, so it matches only when both personName
    // and isCashEligible were read. Example: JSON with personName but no isCashEligible gives -1
    // and -65 = 0xffffffbf, which fails the match and goes to the reflective path with bit 17
    // still set.
    return if (mask0 == 0xfffdffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Order(
          rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
          displayableRxNumber = displayableRxNumber,
          invoiceNumber = invoiceNumber,
          pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
              "pharmacyNumber", reader),
          pharmacyName = pharmacyName,
          personNumber = personNumber ?: throw Util.missingProperty("personNumber",
              "personNumber", reader),
          personName = personName,
          drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
          drugStrength = drugStrength ?: throw Util.missingProperty("drugStrength",
              "drugStrength", reader),
          isSpecialty = isSpecialty ?: throw Util.missingProperty("isSpecialty",
              "isSpecialty", reader),
          placedDate = placedDate ?: throw Util.missingProperty("placedDate", "placedDate",
              reader),
          orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus",
              "orderStatus", reader),
          isCancelable = isCancelable ?: throw Util.missingProperty("isCancelable",
              "isCancelable", reader),
          isShippingAddressChangeable = isShippingAddressChangeable ?: throw
              Util.missingProperty("isShippingAddressChangeable",
              "isShippingAddressChangeable", reader),
          isShippingMethodChangeable = isShippingMethodChangeable ?: throw
              Util.missingProperty("isShippingMethodChangeable", "isShippingMethodChangeable",
              reader),
          isProcessingDateChangeable = isProcessingDateChangeable ?: throw
              Util.missingProperty("isProcessingDateChangeable", "isProcessingDateChangeable",
              reader),
          isCashFill = isCashFill ?: throw Util.missingProperty("isCashFill", "isCashFill",
          reader),
          isCashEligible = isCashEligible as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: Order::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, PersonName::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, LocalDate::class.java,
          OrderStatus::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching happens before the first newInstance, so later reads reuse the constructor even
        // if this call throws.
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter. An exception thrown inside Order's
      // initialisation reaches the caller wrapped in InvocationTargetException, per Java
      // reflection.
      val result = localConstructor.newInstance(
          rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
          displayableRxNumber,
          invoiceNumber,
          pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber",
              reader),
          pharmacyName,
          personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
          personName,
          drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
          drugStrength ?: throw Util.missingProperty("drugStrength", "drugStrength", reader),
          isSpecialty ?: throw Util.missingProperty("isSpecialty", "isSpecialty", reader),
          placedDate ?: throw Util.missingProperty("placedDate", "placedDate", reader),
          orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
          isCancelable ?: throw Util.missingProperty("isCancelable", "isCancelable", reader),
          isShippingAddressChangeable ?: throw Util.missingProperty("isShippingAddressChangeable",
              "isShippingAddressChangeable", reader),
          isShippingMethodChangeable ?: throw Util.missingProperty("isShippingMethodChangeable",
              "isShippingMethodChangeable", reader),
          isProcessingDateChangeable ?: throw Util.missingProperty("isProcessingDateChangeable",
              "isProcessingDateChangeable", reader),
          isCashFill ?: throw Util.missingProperty("isCashFill", "isCashFill", reader),
          isCashEligible,
          mask0,
          // DefaultConstructorMarker
          null
      )
      result as Order
    }
  }

  /**
   * Only a non-null Order is accepted; wrapping this adapter with nullSafe() lets a null be
   * written as JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in the same order as the names in options. Whether null optional values
    // appear in the output depends on the writer's serializeNulls setting.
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
    nullablePersonNameAdapter.toJson(writer, value_.personName)
    writer.name("drugName")
    stringAdapter.toJson(writer, value_.drugName)
    writer.name("drugStrength")
    stringAdapter.toJson(writer, value_.drugStrength)
    writer.name("isSpecialty")
    booleanAdapter.toJson(writer, value_.isSpecialty)
    writer.name("placedDate")
    localDateAdapter.toJson(writer, value_.placedDate)
    writer.name("orderStatus")
    orderStatusAdapter.toJson(writer, value_.orderStatus)
    writer.name("isCancelable")
    booleanAdapter.toJson(writer, value_.isCancelable)
    writer.name("isShippingAddressChangeable")
    booleanAdapter.toJson(writer, value_.isShippingAddressChangeable)
    writer.name("isShippingMethodChangeable")
    booleanAdapter.toJson(writer, value_.isShippingMethodChangeable)
    writer.name("isProcessingDateChangeable")
    booleanAdapter.toJson(writer, value_.isProcessingDateChangeable)
    writer.name("isCashFill")
    booleanAdapter.toJson(writer, value_.isCashFill)
    writer.name("isCashEligible")
    booleanAdapter.toJson(writer, value_.isCashEligible)
    writer.endObject()
  }
}
