/*
 * Converts RegistrationTokenRequest to and from JSON with Moshi. fromJson matches each key through
 * options and reads its value with the adapter for that type. It records in a bit mask which
 * optional fields were seen, then builds the object. It uses the plain constructor when every
 * optional field was present, and otherwise Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all ten fields in declaration order.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

class RegistrationTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationTokenRequest>() {
  /**
   * The order of names here sets the indexes that selectName returns, so the when branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "dob",
      "ssn", "sponsorId", "patientId", "rxNumber", "touAccepted", "memberId", "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "dob")

  /**
   * This is the same String adapter as stringAdapter; required fields get their null check from
   * the ?: throw in fromJson, while optional ones accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ssn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "touAccepted")

  @Volatile
  private var constructorRef: Constructor<RegistrationTokenRequest>? = null

  /**
   * Capacity 46 is the exact length: 21 characters of prefix, 24 of class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegistrationTokenRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RegistrationTokenRequest {
    var firstName: String? = null
    var lastName: String? = null
    var dob: LocalDate? = null
    var ssn: String? = null
    var sponsorId: String? = null
    var patientId: String? = null
    var rxNumber: String? = null
    var touAccepted: Boolean? = null
    var memberId: String? = null
    var page: String? = null
    // All bits start set; bit i stands for constructor parameter i, and clearing it records that
    // an optional field was read, so the synthetic constructor will not apply its default for it.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails here with unexpectedNull, while an absent field
        // is caught later by missingProperty.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)
        2 -> dob = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("dob", "dob", reader)
        3 -> {
          ssn = nullableStringAdapter.fromJson(reader)
          // Clears bit 3, the position of ssn; the other optional branches clear bits 4, 5, 6, 8
          // and 9 the same way, skipping touAccepted at 7, which has no default.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          sponsorId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          patientId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          rxNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> touAccepted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("touAccepted",
            "touAccepted", reader)
        8 -> {
          memberId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          page = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing all six optional bits gives 0xffffffff minus 0x378, which is 0xfffffc87. Any other
    // value means at least one optional key was absent. For example, a body without page leaves
    // bit 9 set, so mask is 0xfffffe87 and the reflective path runs.
    if (mask == 0xfffffc87.toInt()) {
      // All parameters with defaults are present.
      return RegistrationTokenRequest(
          firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
          lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
          dob = dob ?: throw missingProperty("dob", "dob", reader),
          ssn = ssn,
          sponsorId = sponsorId,
          patientId = patientId,
          rxNumber = rxNumber,
          touAccepted = touAccepted ?: throw missingProperty("touAccepted", "touAccepted", reader),
          memberId = memberId,
          page = page
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegistrationTokenRequest> = this.constructorRef ?:
          RegistrationTokenRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, LocalDate::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the constructor which parameters to default, and the final null
      // fills the marker parameter; missing required fields still throw before the call.
      return localConstructor.newInstance(
          firstName ?: throw missingProperty("firstName", "firstName", reader),
          lastName ?: throw missingProperty("lastName", "lastName", reader),
          dob ?: throw missingProperty("dob", "dob", reader),
          ssn,
          sponsorId,
          patientId,
          rxNumber,
          touAccepted ?: throw missingProperty("touAccepted", "touAccepted", reader),
          memberId,
          page,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, nulls included; whether null optional fields appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("dob")
    localDateAdapter.toJson(writer, value_.dob)
    writer.name("ssn")
    nullableStringAdapter.toJson(writer, value_.ssn)
    writer.name("sponsorId")
    nullableStringAdapter.toJson(writer, value_.sponsorId)
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("rxNumber")
    nullableStringAdapter.toJson(writer, value_.rxNumber)
    writer.name("touAccepted")
    booleanAdapter.toJson(writer, value_.touAccepted)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("page")
    nullableStringAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
