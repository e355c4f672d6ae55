/*
 * Converts DigitalIdCardsResponse to and from JSON with Moshi. The constructor builds one adapter
 * per field type from the Moshi instance it is given. fromJson walks a single JSON object, matches
 * each key against the options table and hands its value to the matching adapter, then builds the
 * response. toJson writes the same four keys in a fixed order with those same adapters.
 */
package com.fentero.patient.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [DigitalIdCardsResponse].
 */
class DigitalIdCardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigitalIdCardsResponse>() {
    /**
     * The index of each name here selects the branch in fromJson: "scenario" is 0, "active" 1,
     * "future" 2 and "members" 3. Reordering this list without renumbering those branches would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenario", "active", "future", "members")
    private val idCardScenarioAdapter: JsonAdapter<IdCardScenario> = moshi.adapter(IdCardScenario::class.java, emptySet(), "scenario")
    /**
     * Both "active" and "future" hold SybeTroAvailabilityDetails, so this one adapter serves both
     * keys.
     */
    private val nullableSybeTroAvailabilityDetailsAdapter: JsonAdapter<SybeTroAvailabilityDetails?> =
        moshi.adapter(SybeTroAvailabilityDetails::class.java, emptySet(), "active")
    /**
     * Types.newParameterizedType builds the List<SybeTroMemberDetail> type at runtime, because a
     * class literal alone cannot carry the element type.
     */
    private val nullableListOfSybeTroMemberDetailAdapter: JsonAdapter<List<SybeTroMemberDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SybeTroMemberDetail::class.java
            ),
            emptySet(),
            "members"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DigitalIdCardsResponse)"

    override fun fromJson(reader: JsonReader): DigitalIdCardsResponse {
        // The locals start null, so a null scenario after the loop means the key never appeared. A
        // key repeated in the input overwrites its earlier value.
        var scenario: IdCardScenario? = null
        var active: SybeTroAvailabilityDetails? = null
        var future: SybeTroAvailabilityDetails? = null
        var members: List<SybeTroMemberDetail>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // scenario is required: an explicit JSON null throws here, and an absent key is
                // caught when the response is built.
                0 -> scenario = idCardScenarioAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                // For active, future and members, both a JSON null and an absent key leave the
                // field null.
                1 -> active = nullableSybeTroAvailabilityDetailsAdapter.fromJson(reader)
                2 -> future = nullableSybeTroAvailabilityDetailsAdapter.fromJson(reader)
                3 -> members = nullableListOfSybeTroMemberDetailAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key outside the options table. Skipping both the
                    // name and the value keeps the reader on the next key, so unknown fields are
                    // ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"active":null} with no scenario key ends the loop with scenario still
        // null, so missingProperty throws here.
        return DigitalIdCardsResponse(
            scenario = scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
            active = active,
            future = future,
            members = members,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DigitalIdCardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("scenario")
        idCardScenarioAdapter.toJson(writer, value_.scenario)
        writer.name("active")
        nullableSybeTroAvailabilityDetailsAdapter.toJson(writer, value_.active)
        writer.name("future")
        nullableSybeTroAvailabilityDetailsAdapter.toJson(writer, value_.future)
        writer.name("members")
        nullableListOfSybeTroMemberDetailAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
