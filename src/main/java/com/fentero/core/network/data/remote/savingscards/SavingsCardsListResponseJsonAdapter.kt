/*
 * Converts between JSON and SavingsCardsListResponse, an object whose single required key
 * savingsCards holds an array of DraveRioResponse objects. The array goes through a parameterized
 * List adapter obtained from Moshi, so this class deals only with the outer object. fromJson skips
 * any other keys and fails if savingsCards is null or absent. toJson writes the one key and the
 * list back out.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "UNCHECKED_CAST",
    "ktlint:standard:max-line-length",
    "ktlint:standard:backing-property-naming",
    "ktlint:standard:property-naming",
)
class SavingsCardsListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsCardsListResponse>() {
    /**
     * savingsCards is index 0 in fromJson, and every other key gets -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("savingsCards")

    /**
     * Each element goes through the DraveRioResponse adapter, so an error on one card fails the
     * entire list.
     */
    private val listOfDraveRioResponseAdapter: JsonAdapter<List<DraveRioResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DraveRioResponse::class.java),
            emptySet(),
            "savingsCards",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsCardsListResponse"})"

    /**
     * An empty array is accepted and gives an empty list. Only a JSON null or an absent key is an
     * error.
     */
    override fun fromJson(reader: JsonReader): SavingsCardsListResponse {
        var savingsCards: List<DraveRioResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> savingsCards = listOfDraveRioResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("savingsCards", "savingsCards", reader)
                -1 -> {
                    // Extra top-level keys are skipped whole, including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is checked after endObject, so a failure here means the whole object was
        // read and savingsCards was never seen.
        return SavingsCardsListResponse(
            savingsCards = savingsCards ?: throw Util.missingProperty("savingsCards", "savingsCards", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingsCardsListResponse?) {
        // A null response is never written as JSON null, and callers must use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("savingsCards")
        listOfDraveRioResponseAdapter.toJson(writer, value.savingsCards)
        writer.endObject()
    }
}
