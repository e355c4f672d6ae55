/*
 * Converts PriorAuthorizationCaseResponse to and from JSON objects with Moshi. fromJson matches
 * each key against a fixed name list and hands the value to a String, Int or nullable LocalDate
 * adapter, all resolved once from the Moshi instance at construction. toJson writes all seven keys
 * in a fixed order with the same adapters. The six required fields fail on an explicit JSON null
 * and again when absent, while expirationDate may be null or missing.
 */
package com.fentero.patient.data.remote.prior_authorization.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

public class PriorAuthorizationCaseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriorAuthorizationCaseResponse>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the list
   * position: for example "status" gives 3, and any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caseId", "drugName",
      "requestedQuantity", "status", "activity", "step", "expirationDate")

  /**
   * One String adapter serves caseId, drugName, status, activity and step; the last argument only
   * labels this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "caseId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "requestedQuantity")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "expirationDate")

  public override fun fromJson(reader: JsonReader): PriorAuthorizationCaseResponse {
    // Every local starts as null, so a null after the loop means the key never appeared, and the
    // missingProperty checks below rely on that.
    var caseId: String? = null
    var drugName: String? = null
    var requestedQuantity: Int? = null
    var status: String? = null
    var activity: String? = null
    var step: String? = null
    var expirationDate: LocalDate? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once with unexpectedNull rather than
        // reaching the missing-property check.
        0 -> caseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caseId",
            "caseId", reader)
        1 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
            "drugName", reader)
        2 -> requestedQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestedQuantity", "requestedQuantity", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        4 -> activity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity",
            "activity", reader)
        5 -> step = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step",
            reader)
        // The date is nullable, so a JSON null just leaves it null and raises no error.
        6 -> expirationDate = nullableLocalDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value discards unrecognized entries whole, so extra
          // server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so the reader is positioned after this object for whoever
    // reads next.
    reader.endObject()
    // A required field that is still null here was absent: a payload without "step" throws
    // missingProperty for step, while a missing expirationDate simply becomes null.
    return PriorAuthorizationCaseResponse(
        caseId = caseId ?: throw Util.missingProperty("caseId", "caseId", reader),
        drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
        requestedQuantity = requestedQuantity ?: throw Util.missingProperty("requestedQuantity",
            "requestedQuantity", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        activity = activity ?: throw Util.missingProperty("activity", "activity", reader),
        step = step ?: throw Util.missingProperty("step", "step", reader),
        expirationDate = expirationDate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriorAuthorizationCaseResponse?) {
    // This adapter accepts only non-null values; callers that need null handling wrap it with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caseId")
    stringAdapter.toJson(writer, value_.caseId)
    writer.name("drugName")
    stringAdapter.toJson(writer, value_.drugName)
    writer.name("requestedQuantity")
    intAdapter.toJson(writer, value_.requestedQuantity)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("activity")
    stringAdapter.toJson(writer, value_.activity)
    writer.name("step")
    stringAdapter.toJson(writer, value_.step)
    writer.name("expirationDate")
    // The expirationDate key is always named, and the nullable adapter receives null when no date
    // is set.
    nullableLocalDateAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  /**
   * The builder is presized to 52 characters for the fixed adapter description.
   */
  public override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("PriorAuthorizationCaseResponse").append(')')
  }
}
