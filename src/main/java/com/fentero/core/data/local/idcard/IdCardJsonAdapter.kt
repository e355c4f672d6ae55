/*
 * Converts IdCard to and from JSON with Moshi, using the property names as the keys. fromJson
 * streams through the object once, stores each recognised key in a local variable, skips unknown
 * keys, and builds the IdCard after endObject. The four required fields use a non-null adapter and
 * fail on both an explicit null and absence. The eight optional fields use a nullable adapter and
 * stay null when missing. toJson emits the twelve names in declaration order.
 */
package com.fentero.core.data.local.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdCard>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson depend on this
   * order: firstName is 0 and pharmacistOnlyPhoneNumber is 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "middleName", "membershipId", "issuerNumber", "rxBin", "rxPCN", "groupId",
      "memberServicePhoneNumber", "valvarexSpecialtyPhoneNumber", "tddPhoneNumber",
      "pharmacistOnlyPhoneNumber")

  /**
   * Reads the four required fields; a JSON null read through it yields null, which the callers
   * turn into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Reads the eight optional fields, where a JSON null is simply stored.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "issuerNumber")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("IdCard").append(')') }

  override fun fromJson(reader: JsonReader): IdCard {
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var membershipId: String? = null
    var issuerNumber: String? = null
    var rxBin: String? = null
    var rxPCN: String? = null
    var groupId: String? = null
    var memberServicePhoneNumber: String? = null
    var valvarexSpecialtyPhoneNumber: String? = null
    var tddPhoneNumber: String? = null
    var pharmacistOnlyPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If a key appears twice, the later value replaces the earlier one, because each branch
        // just reassigns its local.
        0 -> firstName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)

        1 -> lastName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)

        2 -> middleName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName", "middleName", reader)

        3 -> membershipId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipId", "membershipId", reader)

        // An explicit null here leaves the field exactly as if the key had been absent.
        4 -> issuerNumber = this.nullableStringAdapter.fromJson(reader)

        5 -> rxBin = this.nullableStringAdapter.fromJson(reader)

        6 -> rxPCN = this.nullableStringAdapter.fromJson(reader)

        7 -> groupId = this.nullableStringAdapter.fromJson(reader)

        8 -> memberServicePhoneNumber = this.nullableStringAdapter.fromJson(reader)

        9 -> valvarexSpecialtyPhoneNumber = this.nullableStringAdapter.fromJson(reader)

        10 -> tddPhoneNumber = this.nullableStringAdapter.fromJson(reader)

        11 -> pharmacistOnlyPhoneNumber = this.nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was never seen, so missingProperty is thrown; for example,
    // {"firstName":"A"} passes the firstName check and then fails on lastName.
    return IdCard(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        middleName = middleName ?: throw Util.missingProperty("middleName", "middleName",
            reader),
        membershipId = membershipId ?: throw Util.missingProperty("membershipId",
            "membershipId", reader),
        issuerNumber = issuerNumber,
        rxBin = rxBin,
        rxPCN = rxPCN,
        groupId = groupId,
        memberServicePhoneNumber = memberServicePhoneNumber,
        valvarexSpecialtyPhoneNumber = valvarexSpecialtyPhoneNumber,
        tddPhoneNumber = tddPhoneNumber,
        pharmacistOnlyPhoneNumber = pharmacistOnlyPhoneNumber
    )
  }

  /**
   * Null optional fields go through nullValue, so whether their key appears in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IdCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    this.stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    this.stringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    this.stringAdapter.toJson(writer, value_.middleName)
    writer.name("membershipId")
    this.stringAdapter.toJson(writer, value_.membershipId)
    writer.name("issuerNumber")
    this.nullableStringAdapter.toJson(writer, value_.issuerNumber)
    writer.name("rxBin")
    this.nullableStringAdapter.toJson(writer, value_.rxBin)
    writer.name("rxPCN")
    this.nullableStringAdapter.toJson(writer, value_.rxPCN)
    writer.name("groupId")
    this.nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("memberServicePhoneNumber")
    this.nullableStringAdapter.toJson(writer, value_.memberServicePhoneNumber)
    writer.name("valvarexSpecialtyPhoneNumber")
    this.nullableStringAdapter.toJson(writer, value_.valvarexSpecialtyPhoneNumber)
    writer.name("tddPhoneNumber")
    this.nullableStringAdapter.toJson(writer, value_.tddPhoneNumber)
    writer.name("pharmacistOnlyPhoneNumber")
    this.nullableStringAdapter.toJson(writer, value_.pharmacistOnlyPhoneNumber)
    writer.endObject()
  }
}
