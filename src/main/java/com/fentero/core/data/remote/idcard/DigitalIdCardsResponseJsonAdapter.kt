/*
 * Converts between JSON objects and DigitalIdCardsResponse with Moshi, delegating each field to a
 * nested adapter obtained once from the Moshi instance at construction. Reading walks the object's
 * keys and matches each against options by index, and only after the object closes does it check
 * that scenario was seen. Writing emits the four keys in a fixed order, and the active and future
 * fields share one adapter.
 */
package com.fentero.core.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DigitalIdCardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DigitalIdCardsResponse>() {
    /**
     * The index order here drives the when branches in fromJson, with scenario as 0 and members as
     * 3, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenario", "active", "future", "members")

    private val idCardScenarioAdapter: JsonAdapter<IdCardScenario> =
        moshi.adapter(IdCardScenario::class.java, emptySet(), "scenario")

    private val nullableSybeTroAvailabilityDetailsAdapter: JsonAdapter<SybeTroAvailabilityDetails?> =
        moshi.adapter(SybeTroAvailabilityDetails::class.java, emptySet(), "active")

    private val nullableListOfSybeTroMemberDetailAdapter: JsonAdapter<List<SybeTroMemberDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SybeTroMemberDetail::class.java), emptySet(), "members")

    override fun toString(): String = "GeneratedJsonAdapter(DigitalIdCardsResponse)"

    override fun fromJson(reader: JsonReader): DigitalIdCardsResponse {
        var scenario: IdCardScenario? = null
        var active: SybeTroAvailabilityDetails? = null
        var future: SybeTroAvailabilityDetails? = null
        var members: List<SybeTroMemberDetail>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null scenario fails here with unexpectedNull, while an absent one
                // fails later with missingProperty; a repeated key overwrites the earlier value.
                0 -> scenario = idCardScenarioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                1 -> active = nullableSybeTroAvailabilityDetailsAdapter.fromJson(reader)
                2 -> future = nullableSybeTroAvailabilityDetailsAdapter.fromJson(reader)
                3 -> members = nullableListOfSybeTroMemberDetailAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are dropped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The fields active, future and members stay null when they are absent or null in the
        // JSON.
        return DigitalIdCardsResponse(
            scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
            active,
            future,
            members,
        )
    }

    override fun toJson(writer: JsonWriter, value: DigitalIdCardsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("scenario")
        idCardScenarioAdapter.toJson(writer, value.scenario)
        writer.name("active")
        nullableSybeTroAvailabilityDetailsAdapter.toJson(writer, value.active)
        writer.name("future")
        nullableSybeTroAvailabilityDetailsAdapter.toJson(writer, value.future)
        writer.name("members")
        nullableListOfSybeTroMemberDetailAdapter.toJson(writer, value.members)
        writer.endObject()
    }
}
