/*
 * Hand-written Moshi adapter that reads and writes PriorAuthorizationCaseResponse. fromJson walks
 * the object once, collects each known key into a nullable local, and then checks that every
 * required key was present. Five String properties share one adapter, the quantity uses an Int
 * adapter, and the optional date uses a nullable LocalDate adapter. toJson writes all seven keys
 * in a fixed order.
 */
package com.fentero.core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class PriorAuthorizationCaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriorAuthorizationCaseResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the branches in
     * fromJson must stay aligned with it (caseId is 0, expirationDate is 6).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "caseId",
            "drugName",
            "requestedQuantity",
            "status",
            "activity",
            "step",
            "expirationDate",
        )

    /**
     * One String adapter serves caseId, drugName, status, activity and step; the last argument
     * only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "caseId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestedQuantity")

    /**
     * This is the only nullable adapter, and expirationDate is the only property that fromJson
     * does not require.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "expirationDate")

    /**
     * The capacity matches the result exactly: 21 chars for "GeneratedJsonAdapter(", 30 for the
     * type name and 1 for ')' make 52.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PriorAuthorizationCaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PriorAuthorizationCaseResponse {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared; if a key repeats, its last value wins.
        var caseId: String? = null
        var drugName: String? = null
        var requestedQuantity: Int? = null
        var status: String? = null
        var activity: String? = null
        var step: String? = null
        var expirationDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a name in options, or -1 for a key it does not know.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, so extra keys from the server are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    caseId = stringAdapter.fromJson(reader)
                    if (caseId == null) {
                        // A key that is present with an explicit JSON null fails here at once,
                        // carrying the reader's path; an absent key is caught after endObject
                        // instead.
                        throw Util.unexpectedNull("caseId", "caseId", reader)
                    }
                }

                1 -> {
                    drugName = stringAdapter.fromJson(reader)
                    if (drugName == null) {
                        throw Util.unexpectedNull("drugName", "drugName", reader)
                    }
                }

                2 -> {
                    requestedQuantity = intAdapter.fromJson(reader)
                    if (requestedQuantity == null) {
                        throw Util.unexpectedNull("requestedQuantity", "requestedQuantity", reader)
                    }
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                4 -> {
                    activity = stringAdapter.fromJson(reader)
                    if (activity == null) {
                        throw Util.unexpectedNull("activity", "activity", reader)
                    }
                }

                5 -> {
                    step = stringAdapter.fromJson(reader)
                    if (step == null) {
                        throw Util.unexpectedNull("step", "step", reader)
                    }
                }

                6 -> {
                    // There is no null check, so an explicit null and a missing key both leave
                    // expirationDate null.
                    expirationDate = nullableLocalDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so if both caseId and step are missing, only caseId
        // is reported.
        if (caseId == null) {
            throw Util.missingProperty("caseId", "caseId", reader)
        }
        if (drugName == null) {
            throw Util.missingProperty("drugName", "drugName", reader)
        }
        if (requestedQuantity == null) {
            throw Util.missingProperty("requestedQuantity", "requestedQuantity", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (activity == null) {
            throw Util.missingProperty("activity", "activity", reader)
        }
        if (step == null) {
            throw Util.missingProperty("step", "step", reader)
        }

        // Every required local has passed its null check, so each one is smart-cast to non-null
        // here.
        return PriorAuthorizationCaseResponse(
            caseId = caseId,
            drugName = drugName,
            requestedQuantity = requestedQuantity,
            status = status,
            activity = activity,
            step = step,
            expirationDate = expirationDate,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PriorAuthorizationCaseResponse?,
    ) {
        // A null value is rejected instead of being written as JSON null; callers that need null
        // support must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and expirationDate is passed to the
        // nullable adapter even when it is null.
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
        nullableLocalDateAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
