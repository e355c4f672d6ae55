/*
 * Converts DeleteAccountRequest to and from JSON, keeping the "inactive" default for status.
 * fromJson reads status and password, clearing a mask bit when status appears. With status present
 * it calls the normal constructor; otherwise a cached synthetic defaults constructor receives the
 * mask. toJson writes both fields.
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

class DeleteAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<DeleteAccountRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeleteAccountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteAccountRequest {
    var status: String? = null
    var password: String? = null
    // Status is constructor parameter 0, so its bit is 0x1; password has no default and no bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Holds only when status was read; the cast below holds because that read rejects null.
    if (mask == 0x00000001.inv()) {
      return DeleteAccountRequest(
        status = status as String,
        password = password ?: throw missingProperty("password", "password", reader)
      )
    }
    // Looks up the constructor taking two strings, the int mask and a marker, and caches it for
    // later calls.
    val localConstructor: Constructor<DeleteAccountRequest> = this.constructorRef ?:
        DeleteAccountRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Without status, mask is still -1, so the constructor puts "inactive" in place of the null
    // status; password must still be present.
    return localConstructor.newInstance(
        status,
        password ?: throw missingProperty("password", "password", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteAccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
