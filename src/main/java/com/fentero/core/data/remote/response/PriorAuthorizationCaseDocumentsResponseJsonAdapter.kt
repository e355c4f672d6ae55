/*
 * Converts a prior-authorization case document between JSON and its data class using Moshi
 * adapters for String, the status enum and LocalDate. fromJson fills locals by key and skips
 * unknown keys. It builds the object only after the whole JSON object has been read. toJson writes
 * the three keys back in a fixed order. No constructor parameter has a default, so no bit mask or
 * reflective constructor is needed.
 */
package com.fentero.core.data.remote.response

import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class PriorAuthorizationCaseDocumentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriorAuthorizationCaseDocumentsResponse>() {
  /**
   * The index order here matches branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("documentId", "documentType",
      "createdDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "documentId")

  private val priorAuthorizationDocumentCaseStatusAdapter:
      JsonAdapter<PriorAuthorizationDocumentCaseStatus> =
      moshi.adapter<PriorAuthorizationDocumentCaseStatus>(PriorAuthorizationDocumentCaseStatus::class.java,
      emptySet(), "documentType")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "createdDate")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PriorAuthorizationCaseDocumentsResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PriorAuthorizationCaseDocumentsResponse {
    var documentId: String? = null
    var documentType: PriorAuthorizationDocumentCaseStatus? = null
    var createdDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit null for documentId or
      // documentType fails at once, while a null createdDate is kept.
      when (reader.selectName(options)) {
        0 -> documentId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentId", "documentId", reader)
        1 -> documentType = priorAuthorizationDocumentCaseStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("documentType", "documentType", reader)
        2 -> createdDate = nullableLocalDateAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. A missing documentId or documentType
    // therefore raises missingProperty, while a missing createdDate simply stays null.
    return PriorAuthorizationCaseDocumentsResponse(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
            reader),
        documentType = documentType ?: throw Util.missingProperty("documentType",
            "documentType", reader),
        createdDate = createdDate
    )
  }

  /**
   * Passing null throws; wrapping this adapter with nullSafe() handles null before this method is
   * reached.
   */
  override fun toJson(writer: JsonWriter, value_: PriorAuthorizationCaseDocumentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("documentType")
    priorAuthorizationDocumentCaseStatusAdapter.toJson(writer, value_.documentType)
    writer.name("createdDate")
    nullableLocalDateAdapter.toJson(writer, value_.createdDate)
    writer.endObject()
  }
}
