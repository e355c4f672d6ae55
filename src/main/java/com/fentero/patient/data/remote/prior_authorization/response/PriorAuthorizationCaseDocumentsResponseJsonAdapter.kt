/*
 * Reads PriorAuthorizationCaseDocumentsResponse from JSON and writes it back with Moshi. Each
 * field type gets an adapter looked up once in the constructor. fromJson collects the values in
 * nullable locals while scanning the object's keys, then checks the required fields. toJson emits
 * all three keys in the same order the reader expects.
 */
package com.fentero.patient.data.remote.prior_authorization.response

import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * GeneratedJsonAdapter for [PriorAuthorizationCaseDocumentsResponse].
 */
class PriorAuthorizationCaseDocumentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriorAuthorizationCaseDocumentsResponse>() {
    /**
     * Positions 0 to 2 in this list select the branch in fromJson: documentId is 0, documentType 1
     * and createdDate 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "documentType", "createdDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentId")
    private val priorAuthorizationDocumentCaseStatusAdapter: JsonAdapter<PriorAuthorizationDocumentCaseStatus> =
        moshi.adapter(PriorAuthorizationDocumentCaseStatus::class.java, emptySet(), "documentType")
    /**
     * Moshi has no built-in LocalDate adapter, so this lookup relies on one being registered on
     * the Moshi instance passed in.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "createdDate")

    override fun toString(): String =
        "GeneratedJsonAdapter(PriorAuthorizationCaseDocumentsResponse)"

    override fun fromJson(reader: JsonReader): PriorAuthorizationCaseDocumentsResponse {
        var documentId: String? = null
        var documentType: PriorAuthorizationDocumentCaseStatus? = null
        var createdDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // documentId and documentType reject an explicit JSON null here. A missing key is
                // detected only when the object is built below.
                0 -> documentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentId", "documentId", reader)
                1 -> documentType = priorAuthorizationDocumentCaseStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "documentType", reader)
                // createdDate stays null whether it is sent as null or left out.
                2 -> createdDate = nullableLocalDateAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"documentId":"a1","createdDate":null} leaves documentType null, so
        // missingProperty throws before any object is constructed.
        return PriorAuthorizationCaseDocumentsResponse(
            documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
            documentType = documentType ?: throw Util.missingProperty("documentType", "documentType", reader),
            createdDate = createdDate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriorAuthorizationCaseDocumentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys follow the options order, matching what fromJson expects.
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
