/*
 * Converts CreateAccountRequest to and from JSON while keeping the data class's defaults for the
 * two preference fields. fromJson reads known names into nullable locals and marks in a bit mask
 * which defaulted fields appeared. If both appeared it calls the normal constructor; otherwise it
 * calls a cached synthetic defaults constructor that takes the mask. toJson writes all five
 * fields.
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

class CreateAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "password",
      "emailAddress", "householdPreference", "emailPreference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<CreateAccountRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateAccountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateAccountRequest {
    var userId: String? = null
    var password: String? = null
    var emailAddress: String? = null
    var householdPreference: String? = null
    var emailPreference: String? = null
    // Starts with all bits set; bit n stands for constructor parameter n, and a cleared bit means
    // that value was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
            "password", reader)
        2 -> emailAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("emailAddress",
            "emailAddress", reader)
        3 -> {
          householdPreference = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("householdPreference", "householdPreference", reader)
          // Parameter 3 clears 0x8; reading only this preference leaves mask at 0xFFFFFFF7, so
          // emailPreference still gets its default.
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          emailPreference = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("emailPreference", "emailPreference", reader)
          mask = mask and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both 0x8 and 0x10 were cleared; bits 0 to 2 are never cleared because those
    // parameters have no default.
    if (mask == 0x00000018.inv()) {
      // The casts below hold because both preferences were read to reach this branch, and each
      // read rejects null.
      return CreateAccountRequest(
        userId = userId ?: throw missingProperty("userId", "userId", reader),
        password = password ?: throw missingProperty("password", "password", reader),
        emailAddress = emailAddress ?: throw missingProperty("emailAddress", "emailAddress",
            reader),
        householdPreference = householdPreference as String,
        emailPreference = emailPreference as String
      )
    }
    // Matches the synthetic constructor taking five strings, the int mask and a marker; the result
    // is cached in the @Volatile field, and concurrent first calls may each look it up.
    val localConstructor: Constructor<CreateAccountRequest> = this.constructorRef ?:
        CreateAccountRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An absent preference is passed as null and replaced by "false" because its mask bit is still
    // set; the final null fills the marker slot.
    return localConstructor.newInstance(
        userId ?: throw missingProperty("userId", "userId", reader),
        password ?: throw missingProperty("password", "password", reader),
        emailAddress ?: throw missingProperty("emailAddress", "emailAddress", reader),
        householdPreference,
        emailPreference,
        mask,
        null
    )
  }

  /**
   * Writes defaults too, so the output always has all five names.
   */
  override fun toJson(writer: JsonWriter, value: CreateAccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("householdPreference")
    stringAdapter.toJson(writer, value.householdPreference)
    writer.name("emailPreference")
    stringAdapter.toJson(writer, value.emailPreference)
    writer.endObject()
  }
}
