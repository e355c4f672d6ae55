/*
 * Converts CreateAccountRequest to and from JSON with Moshi, reusing one String adapter for all
 * five fields. Reading collects each known name into a local and records in a bit mask which
 * defaulted fields arrived. It then calls either the primary constructor or, when a default is
 * needed, the reflective defaults constructor, which is cached after its first lookup. Writing
 * emits all five fields in a fixed order.
 */
package com.fentero.patient.data.remote.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAccountRequest>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId", "password", "emailAddress", "householdPreference",
      "emailPreference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Filled by the first fromJson call that needs defaults; volatile so other threads see the
   * cached value, though two concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CreateAccountRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateAccountRequest)"

  override fun fromJson(reader: JsonReader): CreateAccountRequest {
    var userId: String? = null
    var `password`: String? = null
    var emailAddress: String? = null
    var householdPreference: String? = null
    var emailPreference: String? = null
    // All bits set means every parameter takes its default; bits 3 and 4 follow the constructor
    // positions of householdPreference and emailPreference and are cleared as each one is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known field throws immediately; a repeated name overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> `password` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
            "emailAddress", reader)
        3 -> {
          householdPreference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("householdPreference",
              "householdPreference", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          emailPreference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailPreference",
              "emailPreference", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so both optional fields were read. For example,
    // reading only householdPreference leaves 0xfffffff7, which takes the reflective branch.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      return CreateAccountRequest(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          password = `password` ?: throw Util.missingProperty("password", "password", reader),
          emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress",
              reader),
          householdPreference = householdPreference!!,
          emailPreference = emailPreference!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<CreateAccountRequest> =
          this.constructorRef ?: CreateAccountRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor substitutes the default for each parameter whose mask bit is
      // still set, so in that example emailPreference becomes "false". Required fields still
      // missing after the whole object is read throw missingProperty in either branch.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          `password` ?: throw Util.missingProperty("password", "password", reader),
          emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader),
          householdPreference,
          emailPreference,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including unchanged default preferences, so the output always
    // carries all five names.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.`password`)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("householdPreference")
    stringAdapter.toJson(writer, value_.householdPreference)
    writer.name("emailPreference")
    stringAdapter.toJson(writer, value_.emailPreference)
    writer.endObject()
  }
}
